// Stand-in for the BitmapCreator library: it draws filled shapes into its own ARGB pixel buffer,
// which becomes the bitmap. A shape's pixels take the brush's colour as it is, with no blending, so a
// transparent brush clears them.
package b4a.example;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class bitmapcreator {
	public int _mwidth;
	public int _mheight;
	public Rect _targetrect;
	private int[] pixels;
	private Bitmap bitmap;

	public boolean IsInitialized() {
		return pixels != null;
	}

	public String _initialize(BA ba, int width, int height) {
		_mwidth = width;
		_mheight = height;
		_targetrect = new Rect(0, 0, width, height);
		pixels = new int[width * height];
		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		return "";
	}

	public bcpath._bcbrush _createbrushfromcolor(int color) {
		bcpath._bcbrush brush = new bcpath._bcbrush();
		brush.color = color;
		return brush;
	}

	public String _drawrect2(Rect rect, bcpath._bcbrush brush, boolean filled, int strokeWidth) {
		filledOnly(filled);
		for (int y = Math.max(0, rect.top); y < Math.min(_mheight, rect.bottom); y++)
			for (int x = Math.max(0, rect.left); x < Math.min(_mwidth, rect.right); x++)
				pixels[y * _mwidth + x] = brush.color;
		return "";
	}

	/** Fills the pixels whose centres lie within radius of (cx, cy). */
	public String _drawcircle2(float cx, float cy, float radius, bcpath._bcbrush brush, boolean filled, int strokeWidth) {
		filledOnly(filled);
		for (int y = Math.max(0, (int) (cy - radius)); y < Math.min(_mheight, cy + radius + 1); y++) {
			for (int x = Math.max(0, (int) (cx - radius)); x < Math.min(_mwidth, cx + radius + 1); x++) {
				float dx = x + 0.5f - cx, dy = y + 0.5f - cy;
				if (dx * dx + dy * dy <= radius * radius)
					pixels[y * _mwidth + x] = brush.color;
			}
		}
		return "";
	}

	private static void filledOnly(boolean filled) {
		if (!filled)
			throw new UnsupportedOperationException("this stand-in draws filled shapes only");
	}

	public Bitmap _getbitmap() {
		bitmap.setPixels(pixels, 0, _mwidth, 0, 0, _mwidth, _mheight);
		return bitmap;
	}

	public String _setbitmaptoimageview(Bitmap bmp, B4XViewWrapper imageView) {
		((ImageView) imageView.getObject()).setImageBitmap(bmp);
		return "";
	}
}
