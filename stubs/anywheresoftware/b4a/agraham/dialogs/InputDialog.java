// Stand-in for the dialogs library: CustomDialog2 shows a view of the given size in a dialog.
// Buttons whose text is empty do not show.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

public class InputDialog {
	public static class CustomDialog2 {
		private View view;
		private int width, height;

		public void AddView(View view, int width, int height) {
			this.view = view;
			this.width = width;
			this.height = height;
		}

		/**
		 * This stub returns nothing and its buttons have no listener, so the button that closed
		 * the dialog is never reported; the library's Show returns that button's DialogResponse.
		 */
		public void Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			if (view.getParent() != null)
				((ViewGroup) view.getParent()).removeView(view);
			FrameLayout container = new FrameLayout(ba.context);
			container.addView(view, new FrameLayout.LayoutParams(width, height));
			AlertDialog.Builder b = new AlertDialog.Builder(ba.currentActivity()).setTitle(title).setView(container)
					.setPositiveButton(positive, null).setNeutralButton(cancel, null).setNegativeButton(negative, null);
			if (icon != null)
				b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
			Msgbox.show(b.create());
		}
	}
}
