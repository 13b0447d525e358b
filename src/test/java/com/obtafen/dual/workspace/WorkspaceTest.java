/*
 * Robolectric tests of the workspace features of main. Outside a work profile, Create Workspace
 * tries in turn the system provisioning flow, a work-profile setup screen and the user settings,
 * or reports that the device can't do it; inside one, main shows page 2 with an app list whose
 * check boxes hide or show apps, Enable All and Disable All buttons, and a wipe button that asks
 * first. A shadow of DevicePolicyManager records the profile's name and enabled state and decides
 * whether provisioning is allowed; its static fields are reset before each test.
 */
package com.obtafen.dual.workspace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDevicePolicyManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every DevicePolicyManager in these tests is backed by ProfileShadow, so its three overrides
 * replace the shadow's defaults.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WorkspaceTest.ProfileShadow.class)
public class WorkspaceTest {
	/** The device's profile service: whether provisioning is allowed, and the profile's name and state. */
	@Implements(DevicePolicyManager.class)
	public static class ProfileShadow extends ShadowDevicePolicyManager {
		/**
		 * Static so a test can set and read them without reaching the shadow instance; setUp
		 * resets them because static values carry over between tests.
		 */
		static boolean provisioningAllowed;
		static String profileName;
		static boolean profileEnabled;

		@Implementation
		protected boolean isProvisioningAllowed(String action) {
			return provisioningAllowed;
		}

		@Implementation
		protected void setProfileName(ComponentName admin, String name) {
			profileName = name;
		}

		@Implementation
		protected void setProfileEnabled(ComponentName admin) {
			profileEnabled = true;
		}
	}

	@Before
	public void setUp() throws Exception {
		App.newProcess();
		ProfileShadow.provisioningAllowed = false;
		ProfileShadow.profileName = null;
		ProfileShadow.profileEnabled = false;
	}

	/**
	 * Declares the managed-users feature, which the app checks before it tries any work-profile
	 * setup.
	 */
	private static void managedUsers() {
		shadowOf(App.app().getPackageManager()).setSystemFeature("android.software.managed_users", true);
	}

	/**
	 * Clicks Create Workspace and idles so the dialogs, toasts and activities it posts appear
	 * before the assertions.
	 */
	private static void clickButton2(main activity) {
		activity._button2.getObject().performClick();
		App.idle();
	}

	/**
	 * Returns null when no alert dialog has been made, so a test can tell "no message" from an
	 * empty one.
	 */
	private static String latestMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? null : shadowOf(dialog).getMessage().toString();
	}

	/**
	 * With the feature present, provisioning allowed and an activity that resolves the
	 * provisioning action, the button starts that flow for a result, passing this app's admin
	 * component and asking to skip encryption.
	 */
	@Test
	public void createWorkspaceStartsProfileProvisioning() {
		managedUsers();
		ProfileShadow.provisioningAllowed = true;
		ResolveInfo provisioning = new ResolveInfo();
		provisioning.activityInfo = new ActivityInfo();
		provisioning.activityInfo.packageName = "com.android.managedprovisioning";
		provisioning.activityInfo.name = "ProvisioningActivity";
		shadowOf(App.app().getPackageManager()).addResolveInfoForIntent(
				new Intent(DevicePolicyManager.ACTION_PROVISION_MANAGED_PROFILE), provisioning);
		main activity = App.launch().get();
		clickButton2(activity);
		Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(DevicePolicyManager.ACTION_PROVISION_MANAGED_PROFILE, started.getAction());
		assertEquals(App.admin(), started.getParcelableExtra(DevicePolicyManager.EXTRA_PROVISIONING_DEVICE_ADMIN_COMPONENT_NAME));
		assertTrue(started.getBooleanExtra("android.app.extra.PROVISIONING_SKIP_ENCRYPTION", false));
		// the result's event name is hidden (""): no handler takes it, so no message box follows
		shadowOf(activity).receiveResult(started, Activity.RESULT_OK, null);
		App.idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void createWorkspaceOnDevicesThatCannotProvision() throws Exception {
		// Without the managed-users feature the button only shows a message box.
		main activity = App.launch().get();
		clickButton2(activity);
		assertEquals("Device doesn't support Dual Workspace.", latestMessage());

		managedUsers();
		clickButton2(activity);
		// With the feature but provisioning not allowed, a work-profile setup screen is started by
		// its component.
		Intent setup = shadowOf(App.app()).getNextStartedActivity();
		assertEquals("com.google.android.gms/.auth.managed.ui.SetupWorkProfileActivity", setup.getComponent().flattenToShortString());

		// provisioning allowed, but no activity takes it: the setup screen too
		ProfileShadow.provisioningAllowed = true;
		clickButton2(activity);
		assertEquals(setup.getComponent(), shadowOf(App.app()).getNextStartedActivity().getComponent());

		// the setup screen is missing: the user settings are next
		shadowOf(App.app()).checkActivities(true);
		ComponentName users = new ComponentName("com.android.settings", "com.android.settings.Settings$UserSettingsActivity");
		App.install("com.android.settings", true);
		shadowOf(App.app().getPackageManager()).addActivityIfNotPresent(users);
		shadowOf(App.app().getPackageManager()).addIntentFilterForActivity(users, new IntentFilter("com.android.settings.action.SETTINGS"));
		clickButton2(activity);
		assertEquals(users, shadowOf(App.app()).getNextStartedActivity().getComponent());

		// Once the app owns the work profile, the button only toasts that the workspace is in use.
		App.inWorkspace();
		clickButton2(activity);
		assertEquals("You are using workspace!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void provisioningCompleteNamesAndEnablesTheProfile() {
		// The provisioning-complete broadcast goes to the admin receiver, which names the profile
		// and enables it; the shadow records both.
		App.inWorkspace();
		App.app().sendBroadcast(new Intent(android.app.admin.DeviceAdminReceiver.ACTION_PROFILE_PROVISIONING_COMPLETE)
				.setComponent(App.admin()));
		App.idle();
		assertEquals("Dual Workspace", ProfileShadow.profileName);
		assertTrue(ProfileShadow.profileEnabled);
	}

	@Test
	public void workspaceShowsPage2AndAsksConsentToListApps() {
		// Inside the workspace main shows page 2 and immediately asks consent to list the
		// installed apps.
		App.inWorkspace();
		main activity = App.launch().get();
		List<String> texts = App.texts(activity.getWindow().getDecorView());
		assertTrue(texts.containsAll(List.of("Config Workspace", "Please enable or disable apps in the workspace",
				"Enable All", "Disable All", "Wipe Workspace")));
		assertTrue(latestMessage().startsWith("Dual Workspace requires android.permission.QUERY_ALL_PACKAGES"));
		// the positive button's text is hidden (""), so only Cancel shows
		AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(View.GONE, consent.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
	}

	/** Each row of the app list: package name, label, checked. */
	private static List<String> rows() {
		// Children of a row: 0 the icon view, 1 the check box whose text is the label, 2 a text
		// view with the package name. A row reads "package label checked".
		List<String> rows = new ArrayList<String>();
		ViewGroup list = main.mostCurrent._scrollview1.getPanel().getObject();
		for (int i = 0; i < list.getChildCount(); i++) {
			ViewGroup row = (ViewGroup) list.getChildAt(i);
			CheckBox box = (CheckBox) row.getChildAt(1);
			rows.add(((TextView) row.getChildAt(2)).getText() + " " + box.getText() + " " + box.isChecked());
		}
		// Sorted so the result does not depend on the order in which rows were added.
		Collections.sort(rows);
		return rows;
	}

	/**
	 * Walks the rows until one shows the given package; the package must be in the list, since the
	 * loop has no end condition.
	 */
	private static CheckBox checkBox(String pkg) {
		ViewGroup list = main.mostCurrent._scrollview1.getPanel().getObject();
		for (int i = 0; ; i++) {
			ViewGroup row = (ViewGroup) list.getChildAt(i);
			if (((TextView) row.getChildAt(2)).getText().toString().equals(pkg))
				return (CheckBox) row.getChildAt(1);
		}
	}

	/**
	 * Installs two apps, makes the app the profile owner and hides maps, then launches; consent is
	 * set directly and the list rebuilt so the consent dialog is skipped.
	 */
	private static main launchWithApps() throws Exception {
		App.install("org.example.mail", true);
		App.install("org.example.maps", true);
		App.inWorkspace();
		App.dpm().setApplicationHidden(App.admin(), "org.example.maps", true);
		main activity = App.launch().get();
		main._packagequeryconsent = true;
		main._buildapplist(activity._scrollview1);
		return activity;
	}

	@Test
	public void appListShowsEachLaunchableAppWithItsVisibility() throws Exception {
		// An app whose launcher activity is removed is not launchable and gets no row.
		App.install("org.example.service", true);
		shadowOf(App.app().getPackageManager()).removeActivity(new ComponentName("org.example.service", "org.example.service.Main"));
		ColorDrawable icon = new ColorDrawable(Color.RED);
		shadowOf(App.app().getPackageManager()).setApplicationIcon("org.example.mail", icon);
		launchWithApps();
		// A visible app shows its label (here its package name) and a checked box; a hidden app
		// shows an empty label and an unchecked box.
		assertEquals(List.of("org.example.mail org.example.mail true", "org.example.maps  false"), rows());
		// The app's icon becomes the background of the row's first child.
		assertEquals(icon, ((ViewGroup) checkBox("org.example.mail").getParent()).getChildAt(0).getBackground());
	}

	@Test
	public void checkBoxHidesOrShowsItsApp() throws Exception {
		launchWithApps();
		// Clicking a checked box hides the app and clears the box; clicking an unchecked one shows
		// the app and checks it.
		checkBox("org.example.mail").performClick();
		assertTrue(App.dpm().isApplicationHidden(App.admin(), "org.example.mail"));
		assertFalse(checkBox("org.example.mail").isChecked());
		checkBox("org.example.maps").performClick();
		assertFalse(App.dpm().isApplicationHidden(App.admin(), "org.example.maps"));
		assertTrue(checkBox("org.example.maps").isChecked());
	}

	@Test
	public void checkBoxOfAnAppNotInstalledInTheProfileEnablesIt() throws Exception {
		App.install("org.example.system", false);
		launchWithApps();
		// Rows are sorted, so index 2 is org.example.system, listed unchecked like a hidden app.
		assertEquals("org.example.system  false", rows().get(2));
		// For an app not installed in the profile, the click enables it as a system app, and the
		// box stays unchecked.
		checkBox("org.example.system").performClick();
		assertTrue(shadowOf(App.dpm()).wasSystemAppEnabled("org.example.system"));
		assertFalse(checkBox("org.example.system").isChecked());
	}

	@Test
	public void disableAllAndEnableAllHideAndShowEveryAppButChromeAndItself() throws Exception {
		App.install("com.android.chrome", true);
		main activity = launchWithApps();
		// Disable All hides every listed app except the browser package, and the app never hides
		// its own package.
		activity._button5.getObject().performClick();
		App.idle();
		assertEquals(List.of("com.android.chrome com.android.chrome true", "org.example.mail  false",
				"org.example.maps  false"), rows());
		assertFalse(App.dpm().isApplicationHidden(App.admin(), App.app().getPackageName()));
		activity._button4.getObject().performClick();
		App.idle();
		assertFalse(App.dpm().isApplicationHidden(App.admin(), "org.example.mail"));
		assertFalse(App.dpm().isApplicationHidden(App.admin(), "org.example.maps"));
		// After Enable All, maps shows its label and a checked box again; sorted index 2 is maps.
		assertEquals("org.example.maps org.example.maps true", rows().get(2));
	}

	@Test
	public void workspaceButtonsOutsideTheWorkspaceFindNone() throws Exception {
		App.launch();
		// Outside a work profile each of the three workspace buttons only toasts that no workspace
		// was found.
		main._button4_click();
		assertEquals("Can't find workspace!", ShadowToast.getTextOfLatestToast());
		// Reset between calls so each assertion sees the toast of its own call and not an earlier
		// one.
		ShadowToast.reset();
		main._button5_click();
		assertEquals("Can't find workspace!", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		main._button6_click();
		assertEquals("Can't find workspace!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void wipeAsksForConfirmationWhoseAnswerIsHidden() {
		App.inWorkspace();
		main activity = App.launch().get();
		activity._button6.getObject().performClick();
		App.idle();
		// Wipe first asks for confirmation; its positive button has empty text, so only the other
		// button shows.
		assertEquals("Do you want to wipe and exit the workspace?", latestMessage());
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(View.GONE, confirm.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
	}
}
