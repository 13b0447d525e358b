/*
 * Tests the page indicator from main's layout by reading pixels of the bitmap it shows: one dot
 * per page, centred horizontally, the current page drawn in full colour and the others faded, with
 * transparent gaps between and beyond the dots.
 */
package com.obtafen.dual.workspace;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.keywords.Common;

/** b4xpageindicator1 of the Main layout. */
@RunWith(RobolectricTestRunner.class)
public class PageIndicatorTest {
	/**
	 * FADED has the same colour bits as COLOR with a lower alpha.
	 */
	private static final int COLOR = 0xFF2196F3, FADED = 0x552196F3;

	@Before
	public void setUp() throws Exception {
		App.newProcess();
	}

	private static Bitmap shown(b4xpageindicator indicator) {
		return ((BitmapDrawable) ((ImageView) indicator._imageview.getObject()).getDrawable()).getBitmap();
	}

	@Test
	public void drawsOneDotPerPageCentredWithTheCurrentOneInFullColour() throws Exception {
		b4xpageindicator indicator = App.launch().get()._b4xpageindicator1;
		assertEquals(1, indicator._getpagecount());
		Bitmap bitmap = shown(indicator);
		int middle = bitmap.getWidth() / 2, y = bitmap.getHeight() / 2;
		assertEquals(Common.DipToCurrent(20), bitmap.getHeight());
		assertEquals(COLOR, bitmap.getPixel(middle, y));

		indicator._setpagecount(3);
		indicator._setcurrentpage(2);
		bitmap = shown(indicator);
		// Dots are 15 dip apart and centred: with 3 pages, page 0 is at middle minus spacing, page
		// 1 at middle, page 2 at middle plus spacing, so current page 2 is the right-hand dot.
		int spacing = Common.DipToCurrent(15);
		assertEquals(3, indicator._getpagecount());
		assertEquals(2, indicator._getcurrentpage());
		assertEquals(FADED, bitmap.getPixel(middle - spacing, y));
		assertEquals(FADED, bitmap.getPixel(middle, y));
		assertEquals(COLOR, bitmap.getPixel(middle + spacing, y));
		// Halfway between two dots, and one spacing past the last dot, the pixel is fully
		// transparent.
		assertEquals(0, bitmap.getPixel(middle + spacing / 2, y));
		assertEquals(0, bitmap.getPixel(middle + 2 * spacing, y));
	}
}
