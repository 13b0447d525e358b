// Stand-in for the runtime's message-box bookkeeping: it keeps the dialogs that are showing, so that
// a paused activity closes them.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	static final ArrayList<Dialog> showing = new ArrayList<Dialog>();

	public static void show(Dialog dialog) {
		showing.removeIf(d -> !d.isShowing());
		showing.add(dialog);
		dialog.show();
	}

	public static void dismiss(boolean all) {
		isDismissing = true;
		for (Dialog d : showing)
			d.dismiss();
		showing.clear();
	}
}
