// Stand-in for the runtime's cross-platform view wrapper, and its XUI colour helper.
package anywheresoftware.b4a.objects;

import android.view.View;

public class B4XViewWrapper extends ViewWrapper<View> {
	public static class XUI {
		/** A colour given as a number (ARGB). */
		public int PaintOrColorToColor(Object color) {
			return ((Number) color).intValue();
		}
	}
}
