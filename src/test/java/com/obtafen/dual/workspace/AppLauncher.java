/*
 * Launches main once on Robolectric and prints what the user would see: every visible text in the
 * window, in view order, and the message of a message box if one is showing, optionally after
 * making the app the work profile's owner.
 */
package com.obtafen.dual.workspace;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The README's start: main launched on Robolectric; -Dworkspace=true first makes the app the work profile's owner. */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
	@Test
	public void launch() throws Exception {
		App.newProcess();
		// Boolean.getBoolean is true only when the system property workspace equals "true",
		// ignoring case.
		boolean workspace = Boolean.getBoolean("workspace");
		if (workspace)
			App.inWorkspace();
		main activity = App.launch().get();
		System.out.println("LAUNCHED " + activity.getClass().getName() + (workspace ? " inside the workspace" : ""));
		for (String text : App.texts(activity.getWindow().getDecorView()))
			System.out.println("  | " + text);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Prints nothing when no alert dialog was made or the latest one is closed.
		if (dialog != null && dialog.isShowing())
			System.out.println("  message box: " + org.robolectric.Shadows.shadowOf(dialog).getMessage());
	}
}
