package com.obtafen.dual.workspace;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Test helpers: the app started as Android would, on Robolectric's device. */
final class App {
	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** The process starts anew: the static state that each module keeps per process is cleared. */
	static void newProcess() throws Exception {
		if (starter._translator != null && starter._translator._database != null && starter._translator._database.IsInitialized())
			starter._translator._database.getObject().close();
		set(main.class, "processBA", null);
		set(main.class, "mostCurrent", null);
		set(main.class, "previousOne", null);
		set(main.class, "processGlobalsRun", false);
		set(main.class, "isFirst", true);
		set(main.class, "afterFirstLayout", false);
		set(starter.class, "processBA", null);
		set(firebasemessaging.class, "processBA", null);
		set(firebasemessaging.class, "firstTime", true);
		((List<?>) field(anywheresoftware.b4a.Msgbox.class, "showing").get(null)).clear();
	}

	static void set(Class<?> c, String name, Object value) throws Exception {
		field(c, name).set(null, value);
	}

	static Field field(Class<?> c, String name) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	static DevicePolicyManager dpm() {
		return (DevicePolicyManager) app().getSystemService(Context.DEVICE_POLICY_SERVICE);
	}

	static ComponentName admin() {
		return new ComponentName(app(), BasicDeviceAdminReceiver.class);
	}

	/** The app becomes the owner of the work profile: it runs inside the workspace. */
	static void inWorkspace() {
		shadowOf(dpm()).setProfileOwner(admin());
	}

	/** main launched from the launcher: the starter service created as Android would, main laid out. */
	static ActivityController<main> launch(Intent intent) {
		ActivityController<main> controller = Robolectric.buildActivity(main.class, intent).setup();
		Intent service = shadowOf(app()).getNextStartedService();
		if (service != null)
			Robolectric.buildService(starter.class, service).create();
		idle();
		return controller;
	}

	static ActivityController<main> launch() {
		return launch(new Intent(app(), main.class));
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** A launchable app on the device; one not installed (in the profile) lacks FLAG_INSTALLED. */
	static void install(String pkg, boolean installed) {
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		shadowOf(app().getPackageManager()).installPackage(info);
		if (!installed)
			shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(pkg).applicationInfo.flags &= ~ApplicationInfo.FLAG_INSTALLED;
		ComponentName launcher = new ComponentName(pkg, pkg + ".Main");
		shadowOf(app().getPackageManager()).addActivityIfNotPresent(launcher);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app().getPackageManager()).addIntentFilterForActivity(launcher, filter);
	}

	/** The texts of the shown text views under v, in order. */
	static List<String> texts(View v) {
		List<String> texts = new ArrayList<String>();
		collect(v, texts);
		return texts;
	}

	private static void collect(View v, List<String> texts) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView)
			texts.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), texts);
	}
}
