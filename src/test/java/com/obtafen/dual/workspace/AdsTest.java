/*
 * Robolectric tests of the ads and exit panel on main: the consent check at start, banner
 * placement, the ready interstitial and the hidden native ad, the back key toggling the exit
 * panel, its rate and exit buttons, and the More Apps button that shows one interstitial and then
 * loads another. Each test starts from a fresh process and launches main through App, which also
 * creates the starter service and lets the main looper run.
 */
package com.obtafen.dual.workspace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.ump.ConsentInformation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	@Before
	public void setUp() throws Exception {
		// Clears the static module state so each launch behaves like the first one in a new
		// process.
		App.newProcess();
	}

	/**
	 * Sends only a key-down event, then idles so any work the handler posts has run before the
	 * caller asserts.
	 */
	private static void back(main activity) {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		App.idle();
	}

	@Test
	public void startAsksConsentShowsBannerAndPreparesInterstitialAndNativeAd() {
		// Starting from UNKNOWN means the launch itself has to ask for consent; the assertion
		// below expects the answer NOT_REQUIRED.
		ConsentInformation.status = ConsentInformation.UNKNOWN;
		main activity = App.launch().get();
		assertEquals("NOT_REQUIRED", main._adshelper.getConsentStatus());
		View banner = activity._bannerad.getObject();
		assertEquals("Ad", ((TextView) banner).getText().toString());
		assertEquals(View.VISIBLE, banner.getVisibility());
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) banner.getLayoutParams();
		// The banner sits at the bottom edge: its top margin plus its height reach the layout's
		// height, and it spans the full width.
		assertEquals(activity.layout.getHeight(), lp.topMargin + lp.height);
		assertEquals(activity.layout.getWidth(), lp.width);
		assertTrue(activity._interstitialad.getReady());
		NativeAdView nativeAd = (NativeAdView) activity._nativeadpanel.getObject();
		assertEquals("Test ad", ((TextView) nativeAd.headlineView).getText().toString());
		assertEquals("Open", ((TextView) nativeAd.callToActionView).getText().toString());
		// The native ad is loaded at start but stays hidden until the exit panel shows it.
		assertEquals(View.GONE, nativeAd.getVisibility());
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("UnifiedNativeAd_ReceiveAd")));
		assertFalse(activity._adpanel.getVisible());
	}

	@Test
	public void backKeyTogglesExitPanelAndPauseHidesIt() {
		ActivityController<main> controller = App.launch();
		main activity = controller.get();
		// The first back press opens the exit panel with the native ad and hides the banner; the
		// second undoes both.
		back(activity);
		assertTrue(activity._adpanel.getVisible());
		assertTrue(activity._nativeadpanel.getVisible());
		assertFalse(activity._bannerad.getVisible());
		assertEquals(List.of("Rate me!", "Exit"), App.texts(activity._adpanel.getObject()));
		back(activity);
		assertFalse(activity._adpanel.getVisible());
		assertFalse(activity._nativeadpanel.getVisible());
		assertTrue(activity._bannerad.getVisible());
		// The menu key is consumed, so onKeyDown reports true.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		back(activity);
		// Pausing while the exit panel is open closes it and restores the banner.
		controller.pause();
		assertFalse(activity._adpanel.getVisible());
		assertFalse(activity._nativeadpanel.getVisible());
		assertTrue(activity._bannerad.getVisible());
	}

	@Test
	public void exitPanelRatesAndExits() throws Exception {
		main activity = App.launch().get();
		back(activity);
		// Child 0 of the exit panel is the rate button; it opens a store page for this package.
		activity._adpanel.getObject().getChildAt(0).performClick();
		Intent rate = shadowOf(App.app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.obtafen.dual.workspace", rate.getDataString());
		// the label check has finished main already: that is undone to see Exit finish it
		App.field(Activity.class, "mFinished").set(activity, false);
		// Child 1 is the exit button.
		activity._adpanel.getObject().getChildAt(1).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void moreAppsOpensDeveloperPageThenShowsOrLoadsInterstitial() {
		ActivityController<main> controller = App.launch();
		main activity = controller.get();
		// More Apps opens the developer's store page; coming back (pause then resume) shows the
		// interstitial loaded at start.
		activity._button3.getObject().performClick();
		assertEquals("https://play.google.com/store/apps/developer?id=ExampleApps",
				shadowOf(App.app()).getNextStartedActivity().getDataString());
		controller.pause().resume();
		App.idle();
		Dialog interstitial = ShadowDialog.getLatestDialog();
		assertTrue(interstitial.isShowing());
		assertFalse(activity._interstitialad.getReady());
		// shown once: the next return from More Apps loads another
		interstitial.dismiss();
		activity._button3.getObject().performClick();
		controller.pause().resume();
		App.idle();
		// No newer dialog appeared, so the second return did not show an ad; instead a fresh
		// interstitial was loaded and is ready again.
		assertEquals(interstitial, ShadowDialog.getLatestDialog());
		assertTrue(activity._interstitialad.getReady());
	}

	@Test
	public void button1LogsItsClick() {
		main activity = App.launch().get();
		// Cleared so the search below finds only the message logged by the click.
		ShadowLog.clear();
		activity._button1.getObject().performClick();
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("Button1_Click")));
	}
}
