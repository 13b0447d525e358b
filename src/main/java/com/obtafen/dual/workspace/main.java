/*
 * Runs the single screen of an Android app that creates and manages a managed work profile through
 * DevicePolicyManager, on top of the B4A runtime. The lifecycle callbacks build a process-wide BA
 * and, once the layout has a size, a per-activity BA, then raise named events that the static
 * underscore-prefixed subs handle. Outside the profile the screen offers to provision one; when
 * the app is profile owner it lists launchable apps with checkboxes that hide or unhide them.
 * Static fields carry state across activity instances, mostCurrent points at the live one, and the
 * ResumableSub classes are state machines that stop at dialogs, sleeps and ad callbacks and carry
 * on when resume() is called again.
 */
package com.obtafen.dual.workspace;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.preferenceactivity;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity {
	/**
	 * Log tag used by setAppEnabled when an app cannot be found or cannot be disabled.
	 */
	private static final String TAG = "ManagedProfileFragment";
	public static boolean _actionpending;
	public static JavaObject _analytics;
	/**
	 * Read by _activity_resume: when true it is cleared and _showexit toggles the exit panel, so
	 * the toggle happens once per set.
	 */
	public static boolean _exitpending;
	/**
	 * Set by _button3_click before the browser opens; on the next resume _activity_resume clears
	 * it and shows the interstitial if one is ready, or else starts loading one.
	 */
	public static boolean _adpending;
	/**
	 * Last starting intent handled by _handlestartintent, kept so the same intent does not open
	 * its link again on a later resume.
	 */
	public static IntentWrapper _laststartintent;
	/**
	 * Row width and height of the app list, set by ResumableSub_buildApplist from the scroll view
	 * width and 10% of the screen height.
	 */
	public static int _itemwidth;
	public static int _itemheight;
	/**
	 * Starts false in _process_globals and turns true only when the user accepts the consent
	 * dialog in ResumableSub_buildApplist, so the dialog is shown once per process after a yes and
	 * again after a cancel.
	 */
	public static boolean _packagequeryconsent;
	/**
	 * Notification shown by _show_notification and cancelled by _hide_notification; both use id 4.
	 */
	public static NotificationWrapper _statusnotification;
	/**
	 * Initialized with the context in _activity_create; its RunMethod calls use the names
	 * setAppEnabled, isApplicationEnabled, checkVisible, shortcutIcon, isIntentAvailable and
	 * GetCollapsibleRequest, which match public methods of this class.
	 */
	public static JavaObject _workspacehelper;
	public static adshelper _adshelper;
	/**
	 * Holds the IOnActivityResult proxy created by each _startactivityforresult call; each call
	 * replaces the previous one.
	 */
	public static Object _ion;
	/**
	 * Set by WaitForLayout once the layout has been measured and reset by each onCreate, so
	 * afterFirstLayout runs once per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Byte arrays used by decryptString: the first three are built on the first call and reused,
	 * the fourth is rebuilt from the seed on every call.
	 */
	private static byte[][] bb;
	/**
	 * When true, onPause still raises activity_pause but leaves the process unpaused and
	 * mostCurrent set.
	 */
	public static boolean dontPause;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
	/**
	 * True until the first activity_create of the process has been raised; passed to it as the
	 * FirstTime flag.
	 */
	static boolean isFirst = true;
	/**
	 * The instance currently in front, or null after a real pause; the static subs dereference it,
	 * so they expect an activity to be present when they run.
	 */
	public static main mostCurrent;
	/**
	 * Weak reference to an instance that paused without finishing, so a later onCreate can finish
	 * it and keep one main alive.
	 */
	public static WeakReference<Activity> previousOne;
	/**
	 * Process-wide BA created by the first onCreate and reused by later instances; events are
	 * raised through it.
	 */
	public static BA processBA;
	/**
	 * Guards initializeProcessGlobals so process globals are set up once per process.
	 */
	private static boolean processGlobalsRun;
	ActivityWrapper _activity;
	BA activityBA;
	BALayout layout;
	ArrayList<B4AMenuItem> menuItems;
	/**
	 * Lazily cached answer to whether an activity_keypress sub exists, so onKeyDown looks it up
	 * once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	public Common __c = null;
	public TabStripViewPager _tabstrip1 = null;
	public b4xpageindicator _b4xpageindicator1 = null;
	public ButtonWrapper _button1 = null;
	public ButtonWrapper _button2 = null;
	public ButtonWrapper _button3 = null;
	public LabelWrapper _label1 = null;
	public ButtonWrapper _button4 = null;
	public ButtonWrapper _button5 = null;
	public ButtonWrapper _button6 = null;
	public LabelWrapper _label2 = null;
	public CompoundButtonWrapper.CheckBoxWrapper _shownotificationbox = null;
	public PanelWrapper _checkboxpanel = null;
	public InputDialog.CustomDialog2 _settingsdialog = null;
	public AdViewWrapper.InterstitialAdWrapper _interstitialad = null;
	public AdViewWrapper _bannerad = null;
	public PanelWrapper _adpanel = null;
	public PanelWrapper _nativeadpanel = null;
	public ScrollViewWrapper _scrollview1 = null;
	public starter _starter = null;
	public firebasemessaging _firebasemessaging = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// The first instance in the process builds the process BA and loads its sub table; later
		// instances instead finish an older instance that paused without finishing.
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "", "com.obtafen.dual.workspace.main");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
		// The process counts as paused until afterFirstLayout raises the resume event, and the
		// stale activity BA reference from a previous instance is dropped.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		processBA.sharedProcessBA.activityBA = null;
		// The real UI setup is deferred because the new layout has width 0 until Android measures
		// it.
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// The first layout poll is scheduled here, 5 ms out, only when startFromActivity returns
		// true; wl is passed to it as well.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}

	/**
	 * Polls every 5 ms until the current layout has a nonzero width, then fixes the layout params
	 * to the measured pixel size and calls afterFirstLayout; it stops early if that already
	 * happened or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

	/**
	 * Builds the per-activity BA and the activity wrapper, runs the global setup, raises
	 * activity_create and then activity_resume; it returns early whenever this instance has been
	 * replaced.
	 */
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "", "com.obtafen.dual.workspace.main");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		// Restarts view id numbering so views created for this instance get fresh ids.
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.obtafen.dual.workspace.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		// Process globals must exist before the per-activity globals, and both before
		// activity_create, because its handler reads these fields.
		initializeProcessGlobals();
		initializeGlobals();

		BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may start another activity or finish this one, so mostCurrent is checked
		// again before resume is raised.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (main) Resume **");
		processBA.raiseEvent(null, "activity_resume");
		// Called by reflection so menu items added during activity_create, such as the settings
		// item, are put into the options menu.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
			// The action bar home button is enabled only when an activity_actionbarhomeclick
			// handler exists; reflection keeps this from failing where the method is missing.
			if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
						getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A hook that returns true takes over menu creation and the collected items are not added.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
					if (bmi.addToBar) {
						MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises "<event name>_click" in lower case; the settings item added with
			// event "mnu" raises mnu_click, which _mnu_click handles.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			processBA.raiseEvent(null, "activity_actionbarhomeclick");
			return true;
		}
		else
			return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
		return true;
	}

	@Override
	protected void onStart() {
		super.onStart();
		processBA.runHook("onstart", this, null);
	}

	@Override
	protected void onStop() {
		super.onStop();
		processBA.runHook("onstop", this, null);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (processBA.subExists("activity_windowfocuschanged"))
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}

	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;

		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

	public static Class<?> getObject() {
		return main.class;
	}

	/**
	 * Raises activity_keypress for one key: a null or true result counts as handled, a false
	 * result on the back key finishes the activity, and any other false result lets the key pass
	 * on.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;

		@Override
		public void run() {
			runDirectly(kc);
		}

		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// _activity_keypress returns true for the menu and back keys, so back does not finish
			// the activity through this path; it toggles the exit panel instead.
			if (res == null || res == true) {
				return true;
			}
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and up the back key is handled in a later message rather than inside
			// onKeyDown, and is reported as consumed at once.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as key presses: a null or true result from activity_keyup consumes the
			// key.
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stored so GetStartingIntent in _handlestartintent sees the new intent on the following
		// resume.
		this.setIntent(intent);
		processBA.runHook("onnewintent", this, new Object[] {intent});
	}

	@Override
	public void onPause() {
		super.onPause();
		// Skips instances that never finished creation or have already been replaced by a newer
		// one.
		if (_activity == null)
			return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
		if (!dontPause)
			BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		else
			BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
		// The pause event receives whether the activity is finishing; _activity_pause uses it to
		// hide the ad panels.
		if (mostCurrent != null)
			processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		if (!dontPause) {
			processBA.setActivityPaused(true);
			mostCurrent = null;
		}

		// An instance paused without finishing is remembered so the next onCreate can finish it.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
		Msgbox.isDismissing = false;
		processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		previousOne = null;
		processBA.runHook("ondestroy", this, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		Msgbox.isDismissing = false;
		if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
			// The resume event is posted rather than raised here, so it runs after the current
			// lifecycle call returns.
			ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
		}
		processBA.runHook("onresume", this, null);
	}

	/**
	 * Raises activity_resume for one instance, dropping the message when that instance is no
	 * longer current by the time it runs.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;

		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}

		@Override
		public void run() {
			main current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (main) Resume **");
			if (current != mostCurrent)
				return;
			processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// processBA.onActivityResult receives the results of launches made through
		// processBA.startActivityForResult, the path _startactivityforresult uses.
		processBA.onActivityResult(requestCode, resultCode, data);
		processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}

	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		// Raises one activity_permissionresult event per permission with its name and whether it
		// was granted; two requested permissions give two events.
		for (int i = 0; i < permissions.length; i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
		}
	}

	public static boolean isAnyActivityVisible() {
		return mostCurrent != null;
	}

	public static void initializeProcessGlobals() {
		// Runs the process global setup of this module, starter and firebasemessaging once;
		// checked exceptions are rethrown unchecked.
		if (main.processGlobalsRun == false) {
			main.processGlobalsRun = true;
			try {
				_process_globals();
				starter._process_globals();
				firebasemessaging._process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

	// Decodes an obfuscated string by XOR-ing it with keys derived from the package info and the seed.
	public static String decryptString(final byte[] data, final int seed) throws Exception {
		// The work runs in the instance initializer of an anonymous Runnable whose run() is empty.
		// The caller's array is changed in place: it is XOR-ed four times, once with each key in
		// bb, cycling that key by index modulo its length, so a 5-byte array with a 3-byte key
		// uses key bytes 0,1,2,0,1. Since XOR undoes itself, the same call on the result gives the
		// input back.
		new Runnable() {
			{
				int mixedSeed = seed / 3 + 228814;
				if (main.bb == null) {
					main.bb = new byte[4][];
					main.bb[0] = BA.packageName.getBytes("UTF8");
					main.bb[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName
							.getBytes("UTF8");
					if (main.bb[1].length == 0) {
						main.bb[1] = "".getBytes("UTF8");
					}
					main.bb[2] = new byte[] {(byte) BA.applicationContext.getPackageManager()
							.getPackageInfo(BA.packageName, 0).versionCode};
				}
				// The mixed seed is split into four big-endian bytes, highest first, and used as
				// the fourth key.
				main.bb[3] = new byte[] {(byte) (mixedSeed >>> 24), (byte) (mixedSeed >>> 16), (byte) (mixedSeed >>> 8), (byte) mixedSeed};
				for (int part = 0; part < 4; part++) {
					int index = 0;
					try {
						while (index < data.length) {
							data[index] ^= main.bb[part][index % main.bb[part].length];
							index++;
						}
					} catch (Exception e) {
						throw new RuntimeException(e);
					}
				}
			}

			@Override
			public void run() {
			}
		};
		return new String(data, "UTF8");
	}

	/**
	 * Resets the process-wide state; _actionpending starts true and the wrappers are uninitialized
	 * until the subs that use them initialize them.
	 */
	public static String _process_globals() throws Exception {
		_analytics = new JavaObject();
		_workspacehelper = new JavaObject();
		_actionpending = true;
		_exitpending = false;
		_adpending = false;
		_laststartintent = new IntentWrapper();
		_ion = new Object();
		_itemwidth = 0;
		_itemheight = 0;
		_packagequeryconsent = false;
		_statusnotification = new NotificationWrapper();
		_adshelper = new adshelper();
		return "";
	}

	/**
	 * Creates fresh view wrappers on mostCurrent for each new instance; LoadLayout later binds the
	 * layout's views to them, so this must run before activity_create.
	 */
	public static String _globals() throws Exception {
		mostCurrent._tabstrip1 = new TabStripViewPager();
		mostCurrent._b4xpageindicator1 = new b4xpageindicator();
		mostCurrent._button1 = new ButtonWrapper();
		mostCurrent._button2 = new ButtonWrapper();
		mostCurrent._button3 = new ButtonWrapper();
		mostCurrent._label1 = new LabelWrapper();
		mostCurrent._button4 = new ButtonWrapper();
		mostCurrent._button5 = new ButtonWrapper();
		mostCurrent._button6 = new ButtonWrapper();
		mostCurrent._label2 = new LabelWrapper();
		mostCurrent._shownotificationbox = new CompoundButtonWrapper.CheckBoxWrapper();
		mostCurrent._checkboxpanel = new PanelWrapper();
		mostCurrent._settingsdialog = new InputDialog.CustomDialog2();
		mostCurrent._interstitialad = new AdViewWrapper.InterstitialAdWrapper();
		mostCurrent._bannerad = new AdViewWrapper();
		mostCurrent._adpanel = new PanelWrapper();
		mostCurrent._nativeadpanel = new PanelWrapper();
		mostCurrent._scrollview1 = new ScrollViewWrapper();
		return "";
	}

	/**
	 * Builds the screen and chooses its mode from whether this app is profile owner: profile owner
	 * loads Page2 and the app list, otherwise Page1 with the create button. It then starts the ad
	 * setup, checks the app label, and asks once for a home shortcut.
	 */
	public static String _activity_create(boolean _firsttime) throws Exception {
		PackageManagerWrapper _pmw = null;
		String _pkgname = "";
		JavaObject _dpm = null;
		try {
			// A failure to load the analytics class is logged and the screen carries on without
			// analytics.
			_analytics.InitializeStatic("com.umeng.analytics.MobclickAgent");
		} catch (Exception e) {
			processBA.setLastException(e);
			Common.LogImpl("", "", 0);
		}
		if (Common.Not(_workspacehelper.IsInitialized())) {
			_workspacehelper.InitializeContext(processBA);
		}
		mostCurrent._activity.LoadLayout("Main", mostCurrent.activityBA);
		// The menu item uses event name "mnu", so tapping it runs _mnu_click and opens the
		// settings dialog.
		mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence(starter._translator._translate("Setting")), "mnu");
		_dpm = AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
				_getcontextobject().RunMethod("getSystemService", new Object[] {_getcontextobject().GetField("DEVICE_POLICY_SERVICE")}));
		// The profile-owner answer is logged and then asked for again for the branch below.
		Common.LogImpl("", BA.ObjectToString(_dpm.RunMethod("isProfileOwnerApp", new Object[] {B4AApplication.getPackageName()})), 0);
		if (BA.ObjectToBoolean(_dpm.RunMethod("isProfileOwnerApp", new Object[] {B4AApplication.getPackageName()}))) {
			mostCurrent._tabstrip1.LoadLayout("Page2", BA.ObjectToCharSequence(""));
			_load_res(_firsttime, 1);
			_buildapplist(mostCurrent._scrollview1);
		} else {
			mostCurrent._tabstrip1.LoadLayout("Page1", BA.ObjectToCharSequence(""));
			_load_res(_firsttime, 0);
		}
		_initad();
		_pmw = new PackageManagerWrapper();
		_pkgname = "";
		// The activity finishes when the label lookup throws or returns anything other than the
		// expected label text.
		try {
			_pkgname = _pmw.GetApplicationLabel("");
			Common.LogImpl("", "" + _pkgname, 0);
		} catch (Exception e) {
			processBA.setLastException(e);
			mostCurrent._activity.Finish();
		}
		if ((_pkgname).equals("Dual Workspace") == false) {
			mostCurrent._activity.Finish();
		}
		// Runs last, after the layout and the ad setup have been started.
		_createshortcut();
		return "";
	}

	/**
	 * Consumes the menu and back keys and lets others pass; back does not close the activity but
	 * schedules showExit. Analytics failures are logged and do not stop the key handling.
	 */
	public static boolean _activity_keypress(int _keycode) throws Exception {
		if (_keycode == KeyCodes.KEYCODE_MENU) {
			try {
				_analytics.RunMethod("onEvent", new Object[] {_getcontextobject().getObject(), "menu_click"});
			} catch (Exception e) {
				processBA.setLastException(e);
				Common.LogImpl("", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
			}
			return true;
		}
		if (_keycode == KeyCodes.KEYCODE_BACK) {
			try {
				_analytics.RunMethod("onEvent", new Object[] {_getcontextobject().getObject(), "back_click"});
			} catch (Exception e) {
				processBA.setLastException(e);
				Common.LogImpl("", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
			}
			Common.LogImpl("", "", 0);
			// Delayed so the exit panel is toggled after the current key event has been handled.
			Common.CallSubDelayed(processBA, main.getObject(), "showExit");
			return true;
		}
		return false;
	}

	/**
	 * Hiding the panels on pause means the exit panel is closed when the user comes back.
	 */
	public static String _activity_pause(boolean _userclosed) throws Exception {
		try {
			_analytics.RunMethod("onPause", new Object[] {_getcontextobject().getObject()});
		} catch (Exception e) {
			processBA.setLastException(e);
			Common.LogImpl("", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
		}
		_hidepanels();
		return "";
	}

	/**
	 * Order on resume: handle a new starting intent, report analytics, show or load a pending
	 * interstitial, then show a pending exit panel.
	 */
	public static String _activity_resume() throws Exception {
		_handlestartintent();
		try {
			_analytics.RunMethod("onResume", new Object[] {_getcontextobject().getObject()});
		} catch (Exception e) {
			processBA.setLastException(e);
			Common.LogImpl("", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
		}
		try {
			if (_adpending) {
				_adpending = false;
				if (mostCurrent._interstitialad.getReady()) {
					mostCurrent._interstitialad.Show(mostCurrent.activityBA);
				} else {
					_loadinterstitialad();
				}
			}
		} catch (Exception e) {
			processBA.setLastException(e);
			Common.LogImpl("", "" + Common.LastException(mostCurrent.activityBA).getMessage(), 0);
		}
		if (_exitpending) {
			_exitpending = false;
			_showexit();
		}
		return "";
	}

	/**
	 * Handler for the rate button on the exit panel: opens the store details view for this app's
	 * own package.
	 */
	public static String _btn3_click() throws Exception {
		IntentWrapper _ir = null;
		try {
			_ir = new IntentWrapper();
			_ir.Initialize("android.intent.action.VIEW", "market://details?id=" + B4AApplication.getPackageName());
			Common.StartActivity(processBA, _ir.getObject());
		} catch (Exception e) {
			processBA.setLastException(e);
			Common.LogImpl("", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
		}
		return "";
	}

	/**
	 * Handler for the exit button on the exit panel.
	 */
	public static String _btn4_click() throws Exception {
		mostCurrent._activity.Finish();
		return "";
	}

	public static void _buildapplist(ScrollViewWrapper _sv) throws Exception {
		ResumableSub_buildApplist rsub = new ResumableSub_buildApplist(null, _sv);
		rsub.resume(processBA, null);
	}

	public static String _button1_click() throws Exception {
		Common.LogImpl("", "Button1_Click", 0);
		try {
			_analytics.RunMethod("onEvent", new Object[] {_getcontextobject().getObject(), "Button1_Click"});
		} catch (Exception e) {
			processBA.setLastException(e);
			Common.LogImpl("", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
		}
		return "";
	}

	/**
	 * Starts provisioning; an exception from _provisionworkspace is logged and shown to the user
	 * as a message.
	 */
	public static String _button2_click() throws Exception {
		Common.LogImpl("", "Button2_Click", 0);
		try {
			_analytics.RunMethod("onEvent", new Object[] {_getcontextobject().getObject(), "Button2_Click"});
		} catch (Exception e) {
			processBA.setLastException(e);
			Common.LogImpl("", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
		}
		_actionpending = true;
		try {
			_provisionworkspace();
		} catch (Exception e) {
			processBA.setLastException(e);
			Common.LogImpl("", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
			Common.MsgboxAsync(BA.ObjectToCharSequence(starter._translator._translate("Device provisioning is not enabled.")),
					BA.ObjectToCharSequence("Error"), processBA);
		}
		return "";
	}

	public static String _button3_click() throws Exception {
		try {
			_analytics.RunMethod("onEvent", new Object[] {_getcontextobject().getObject(), "Button3_Click"});
		} catch (Exception e) {
			processBA.setLastException(e);
			Common.LogImpl("", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
		}
		// Set before the browser opens so the next resume shows an interstitial.
		_adpending = true;
		try {
			Common.StartActivity(processBA,
					Phone.PhoneIntents.OpenBrowser("https://play.google.com/store/apps/developer?id=ExampleApps"));
		} catch (Exception e) {
			processBA.setLastException(e);
			Common.LogImpl("", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
		}
		return "";
	}

	public static void _button4_click() throws Exception {
		ResumableSub_Button4_Click rsub = new ResumableSub_Button4_Click(null);
		rsub.resume(processBA, null);
	}

	public static void _button5_click() throws Exception {
		ResumableSub_Button5_Click rsub = new ResumableSub_Button5_Click(null);
		rsub.resume(processBA, null);
	}

	public static String _button6_click() throws Exception {
		try {
			_analytics.RunMethod("onEvent", new Object[] {_getcontextobject().getObject(), "Button6_Click"});
		} catch (Exception e) {
			processBA.setLastException(e);
			Common.LogImpl("", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
		}
		// The wipe itself waits for a confirmation dialog inside ResumableSub_wipeWorkspace.
		_actionpending = true;
		try {
			_wipeworkspace();
		} catch (Exception e) {
			processBA.setLastException(e);
			Common.LogImpl("", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
		}
		return "";
	}

	/**
	 * Returns a styled text in which the icon character uses the color and the Material Icons
	 * font, while the text after the space keeps the color only, because Pop closes the font span
	 * and PopAll closes the color span.
	 */
	public static CSBuilder _materialicontext(String _icon, String _text, int _color) throws Exception {
		CSBuilder _cs = new CSBuilder();
		_cs.Initialize().Color(_color).Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(_icon)).Pop()
				.Append(BA.ObjectToCharSequence(" ")).Append(BA.ObjectToCharSequence(_text));
		return _cs.PopAll();
	}

	public static CSBuilder _fontawesometext(String _icon, String _text, int _color) throws Exception {
		CSBuilder _cs = new CSBuilder();
		_cs.Initialize().Color(_color).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(_icon)).Pop()
				.Append(BA.ObjectToCharSequence(" ")).Append(BA.ObjectToCharSequence(_text));
		return _cs.PopAll();
	}

	/**
	 * Returns the current activity through Reflection; it is passed as the Activity argument of
	 * the helper methods.
	 */
	public static Object _getactivityobject() throws Exception {
		Reflection _r = new Reflection();
		return _r.GetActivity(processBA);
	}

	// Collects the TextViews that make up the tab headers of the TabStrip.
	public static List _gettablabels(TabStripViewPager _tabstrip) throws Exception {
		// The tab headers are read from the private tabStrip field and its tabsContainer via
		// reflection; non-TextView children are skipped, and the order of the returned list
		// follows the container's child order.
		JavaObject _jo = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _tabstrip);
		Reflection _r = new Reflection();
		_r.Target = _jo.GetField("tabStrip");
		BA.IterableList _tabscontainer = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
				_r.GetField("tabsContainer"));
		List _labels = new List();
		_labels.Initialize();
		int _size = _tabscontainer.getSize();
		for (int i = 0; i < _size; i++) {
			ConcreteViewWrapper _v = AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
					_tabscontainer.Get(i));
			if (_v.getObjectOrNull() instanceof TextView) {
				_labels.Add(_v.getObject());
			}
		}
		return _labels;
	}

	public static JavaObject _getprocessbaobject() throws Exception {
		JavaObject _jo = new JavaObject();
		// getObject returns main.class, whose string form is "class " plus the full class name;
		// substring(6) strips those six characters so the static processBA field can be read from
		// the class.
		_jo.InitializeStatic(BA.ObjectToString(main.getObject()).substring(6));
		return AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _jo.GetField("processBA"));
	}

	public static JavaObject _getcontextobject() throws Exception {
		// The context is the "context" field of the process BA; it serves system services and
		// package lookups.
		return AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _getprocessbaobject().GetField("context"));
	}

	/**
	 * Asks the package manager whether the device declares the given feature; _provisionworkspace
	 * uses it to check managed user support.
	 */
	public static boolean hasSystemFeature(String _feature) throws Exception {
		JavaObject _jo = new JavaObject();
		_jo.InitializeContext(processBA);
		return BA.ObjectToBoolean(_jo.RunMethodJO("getPackageManager", (Object[]) Common.Null)
				.RunMethod("hasSystemFeature", new Object[] {_feature}));
	}

	public static String _hide_notification() throws Exception {
		if (_statusnotification.IsInitialized()) {
			// Id 4 matches the id used by _show_notification.
			_statusnotification.Cancel(4);
		}
		return "";
	}

	public static String _hidepanels() throws Exception {
		// Hides the exit panel and the native ad; the banner is then shown again because its
		// visibility is set to the opposite of the native panel's.
		if (mostCurrent._adpanel.IsInitialized()) {
			mostCurrent._adpanel.setVisible(false);
		}
		if (mostCurrent._nativeadpanel.IsInitialized()) {
			mostCurrent._nativeadpanel.setVisible(false);
			if (mostCurrent._bannerad.IsInitialized()) {
				mostCurrent._bannerad.setVisible(Common.Not(mostCurrent._nativeadpanel.getVisible()));
			}
		}
		return "";
	}

	public static String _iad_adclosed() throws Exception {
		Common.LogImpl("", "Closed", 0);
		return "";
	}

	public static String _iad_adopened() throws Exception {
		Common.LogImpl("", "Opened", 0);
		return "";
	}

	public static String _iad_failedtoreceivead(String _errorcode) throws Exception {
		Common.LogImpl("", "Failed: " + _errorcode, 0);
		return "";
	}

	public static String _iad_receivead() throws Exception {
		Common.LogImpl("", "IAd received. Now wait for the right moment to show the ad.", 0);
		return "";
	}

	/**
	 * Starts the ad setup state machine; the first step waits for the Mobile Ads SDK, so the ads
	 * appear later.
	 */
	public static void _initad() throws Exception {
		ResumableSub_InitAD rsub = new ResumableSub_InitAD(null);
		rsub.resume(processBA, null);
	}

	public static Object _ion_event(String _methodname, Object[] _args) throws Exception {
		// args[0] is the result code: RESULT_OK (-1) schedules quitMain and RESULT_CANCELED (0)
		// schedules showErr; other codes are only logged.
		Common.LogImpl("", BA.ObjectToString(_args[0]) + " " + BA.ObjectToString(_args[1]), 0);
		if (Activity.RESULT_OK == BA.ObjectToNumber(_args[0])) {
			Common.CallSubDelayed(processBA, main.getObject(), "quitMain");
		} else if (Activity.RESULT_CANCELED == BA.ObjectToNumber(_args[0])) {
			Common.CallSubDelayed(processBA, main.getObject(), "showErr");
		}
		return Common.Null;
	}

	public static String _itemcheckbox_click() throws Exception {
		// The tag set by ResumableSub_buildApplist holds the package name of the clicked row.
		CompoundButtonWrapper.CheckBoxWrapper _c = AbsObjectWrapper.ConvertToWrapper(
				new CompoundButtonWrapper.CheckBoxWrapper(), Common.Sender(mostCurrent.activityBA));
		String _pkg = BA.ObjectToString(_c.getTag());
		Common.LogImpl("", "itemcheckbox_Click:" + _pkg + " " + BA.ObjectToString(_c.getChecked()), 0);
		try {
			_workspacehelper.RunMethod("setAppEnabled", new Object[] {_getactivityobject(), _pkg, _c.getChecked()});
		} catch (Exception e) {
			processBA.setLastException(e);
			Common.LogImpl("", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
		}
		// The box is set from the state read back after the change, so a package that
		// setAppEnabled skips or a change that threw shows its real state.
		if (_workspacehelper.RunMethod("isApplicationEnabled", new Object[] {_getactivityobject(), _pkg}).equals(true)) {
			_c.setChecked(true);
		} else {
			_c.setChecked(false);
		}
		return "";
	}

	/**
	 * Sets the title and texts for page 0 (create) or page 1 (configure), then moves the
	 * notification checkbox into its panel and that panel into the settings dialog.
	 */
	public static String _load_res(boolean _firsttime, int _page) throws Exception {
		Common.LogImpl("", "" + starter._translator._getlocale(), 0);
		mostCurrent._activity.setTitle(BA.ObjectToCharSequence(starter._translator._translate("Dual Workspace")));
		if (_page == 0) {
			LabelWrapper _tablabel = AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
					_gettablabels(mostCurrent._tabstrip1).Get(0));
			_tablabel.setText(BA.ObjectToCharSequence(starter._translator._translate("Enable Workspace")));
			_tablabel.setTextColor(Colors.Black);
			// 60223 is passed as a Material Icons character, drawn before the title by
			// _materialicontext.
			String _icon = BA.ObjectToString(Common.Chr(60223));
			String _title = starter._translator._translate("Dual Workspace");
			mostCurrent._label1.setText(BA.ObjectToCharSequence(_materialicontext(_icon, _title, Colors.White).getObject()));
			mostCurrent._button2.setText(BA.ObjectToCharSequence(starter._translator._translate("Create Workspace")));
			mostCurrent._button3.setText(BA.ObjectToCharSequence(starter._translator._translate("More Apps")));
			mostCurrent._button3.setVisible(true);
		} else {
			LabelWrapper _tablabel = AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
					_gettablabels(mostCurrent._tabstrip1).Get(0));
			_tablabel.setText(BA.ObjectToCharSequence(starter._translator._translate("Config Workspace")));
			_tablabel.setTextColor(Colors.Black);
			mostCurrent._label2.setText(BA.ObjectToCharSequence(starter._translator._translate("Please enable or disable apps in the workspace")));
			mostCurrent._button4.setText(BA.ObjectToCharSequence(starter._translator._translate("Enable All")));
			mostCurrent._button5.setText(BA.ObjectToCharSequence(starter._translator._translate("Disable All")));
			mostCurrent._button6.setText(BA.ObjectToCharSequence(starter._translator._translate("Wipe Workspace")));
		}
		if (Common.Not(mostCurrent._shownotificationbox.IsInitialized())) {
			mostCurrent._shownotificationbox.Initialize(mostCurrent.activityBA, "");
			mostCurrent._shownotificationbox.setChecked(true);
		}
		mostCurrent._shownotificationbox.setText(BA.ObjectToCharSequence(starter._translator._translate("Show Notification")));
		if (Common.Not(mostCurrent._checkboxpanel.IsInitialized())) {
			mostCurrent._checkboxpanel.Initialize(mostCurrent.activityBA, "");
		}
		// A view already in a parent cannot be added to another one, so the checkbox and the panel
		// are detached before each AddView.
		mostCurrent._shownotificationbox.RemoveView();
		// Sizes follow the shorter screen side: in portrait 80% of width by 10% of height, in
		// landscape 80% of height by 10% of width; on 1080 by 1920 pixels portrait that gives 864
		// by 192.
		if (Common.PerYToCurrent(100.0F, mostCurrent.activityBA) > Common.PerXToCurrent(100.0F, mostCurrent.activityBA)) {
			mostCurrent._checkboxpanel.AddView(mostCurrent._shownotificationbox.getObject(), 0, 0,
					Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
					Common.PerYToCurrent(10.0F, mostCurrent.activityBA));
		} else {
			mostCurrent._checkboxpanel.AddView(mostCurrent._shownotificationbox.getObject(), 0, 0,
					Common.PerYToCurrent(80.0F, mostCurrent.activityBA),
					Common.PerXToCurrent(10.0F, mostCurrent.activityBA));
		}
		mostCurrent._checkboxpanel.RemoveView();
		if (Common.PerYToCurrent(100.0F, mostCurrent.activityBA) > Common.PerXToCurrent(100.0F, mostCurrent.activityBA)) {
			mostCurrent._settingsdialog.AddView(mostCurrent._checkboxpanel.getObject(),
					Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
					Common.PerYToCurrent(10.0F, mostCurrent.activityBA));
		} else {
			mostCurrent._settingsdialog.AddView(mostCurrent._checkboxpanel.getObject(),
					Common.PerYToCurrent(80.0F, mostCurrent.activityBA),
					Common.PerXToCurrent(10.0F, mostCurrent.activityBA));
		}
		return "";
	}

	/**
	 * Does nothing until ResumableSub_InitAD has initialized the interstitial, so a resume before
	 * that point loads nothing.
	 */
	public static String _loadinterstitialad() throws Exception {
		if (mostCurrent._interstitialad.IsInitialized()) {
			mostCurrent._interstitialad.LoadAd(mostCurrent.activityBA);
		}
		return "";
	}

	public static void _loadnativead() throws Exception {
		ResumableSub_LoadNativeAd rsub = new ResumableSub_LoadNativeAd(null);
		rsub.resume(processBA, null);
	}

	public static String _mnu_click() throws Exception {
		// The dialog shows the checkbox panel added by _load_res.
		String _title = starter._translator._translate("Setting");
		mostCurrent._settingsdialog.Show(_title, starter._translator._translate(""), "", "", mostCurrent.activityBA, (Bitmap) Common.Null);
		return "";
	}

	public static String _nativead_adopened() throws Exception {
		Common.LogImpl("", "NativeAd_AdOpened", 0);
		return "";
	}

	public static String _nativead_failedtoreceivead(String _errorcode) throws Exception {
		Common.LogImpl("", "NativeAd_FailedToReceiveAd: " + _errorcode, 0);
		return "";
	}

	public static String _nativead_receivead() throws Exception {
		Common.LogImpl("", "NativeAd_ReceiveAd", 0);
		return "";
	}

	public static List _getinstalledpackages() throws Exception {
		// Returns the package manager's list of PackageInfo objects; the GET_UNINSTALLED_PACKAGES
		// flag also includes packages not installed for the current user, which setAppEnabled can
		// then enable.
		return AbsObjectWrapper.ConvertToWrapper(new List(),
				_getcontextobject().RunMethodJO("getPackageManager", (Object[]) Common.Null)
				.RunMethod("getInstalledPackages", new Object[] {PackageManager.GET_UNINSTALLED_PACKAGES}));
	}

	/**
	 * Checks managed user support, tells the user when this app already is profile owner, and
	 * otherwise launches profile provisioning for a result. When provisioning is not allowed, or
	 * no activity handles the action, it falls back to system screens.
	 */
	public static String _provisionworkspace() throws Exception {
		if (Common.Not(hasSystemFeature("android.software.managed_users"))) {
			Common.MsgboxAsync(BA.ObjectToCharSequence(starter._translator._translate("Device doesn't support Dual Workspace.")),
					BA.ObjectToCharSequence("Error"), processBA);
		} else {
			JavaObject _dpm = AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
					_getcontextobject().RunMethod("getSystemService", new Object[] {_getcontextobject().GetField("DEVICE_POLICY_SERVICE")}));
			if (BA.ObjectToBoolean(_dpm.RunMethod("isProfileOwnerApp", new Object[] {B4AApplication.getPackageName()}))) {
				Common.ToastMessageShow(BA.ObjectToCharSequence(starter._translator._translate("You are using workspace!")), true);
			} else {
				if (!BA.ObjectToBoolean(_dpm.RunMethod("isProvisioningAllowed",
						new Object[] {"android.app.action.PROVISION_MANAGED_PROFILE"}))
						|| !BA.ObjectToBoolean(_workspacehelper.RunMethod("isIntentAvailable",
						new Object[] {_getcontextobject().getObject(), _dpm.GetField("ACTION_PROVISION_MANAGED_PROFILE")}))) {
					// Provisioning not available here: fall back to the system screens for work profiles.
					try {
						// Three screens are tried in order, a work profile setup activity, user
						// settings and account settings, and the method returns after the first
						// that starts; if all three throw it returns with only log output.
						IntentWrapper _setup = new IntentWrapper();
						_setup.Initialize("android.intent.action.VIEW", "");
						_setup.SetComponent("com.google.android.gms/.auth.managed.ui.SetupWorkProfileActivity");
						Common.StartActivity(processBA, _setup.getObject());
						return "";
					} catch (Exception e) {
						processBA.setLastException(e);
						Common.LogImpl("", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
						try {
							IntentWrapper _users = new IntentWrapper();
							_users.Initialize("com.android.settings.action.SETTINGS", "");
							_users.SetComponent("com.android.settings/.Settings$UserSettingsActivity");
							Common.StartActivity(processBA, _users.getObject());
							return "";
						} catch (Exception e1) {
							processBA.setLastException(e1);
							Common.LogImpl("", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
							try {
								IntentWrapper _accounts = new IntentWrapper();
								_accounts.Initialize("com.android.settings.action.SETTINGS", "");
								_accounts.SetComponent("com.android.settings/.Settings$CloudAccountSettingsActivity");
								Common.StartActivity(processBA, _accounts.getObject());
								return "";
							} catch (Exception e2) {
								processBA.setLastException(e2);
								Common.LogImpl("", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
								return "";
							}
						}
					}
				}
				IntentWrapper _provision = new IntentWrapper();
				_provision.Initialize(BA.ObjectToString(_dpm.GetField("ACTION_PROVISION_MANAGED_PROFILE")), "");
				// Below API 23 the admin is named by package; from API 23 the provisioning intent
				// gets the ComponentName of this package's BasicDeviceAdminReceiver and a flag to
				// skip encryption.
				if (Phone.getSdkVersion() < Build.VERSION_CODES.M) {
					String _extra = BA.ObjectToString(_dpm.GetField("EXTRA_PROVISIONING_DEVICE_ADMIN_PACKAGE_NAME"));
					_provision.PutExtra(_extra, B4AApplication.getPackageName());
				} else {
					JavaObject _component = new JavaObject();
					String _receiver = B4AApplication.getPackageName() + ".BasicDeviceAdminReceiver";
					_component = _component.InitializeNewInstance("android.content.ComponentName",
							new Object[] {_getactivityobject(), _receiver});
					_provision.PutExtra(BA.ObjectToString(_dpm.GetField("EXTRA_PROVISIONING_DEVICE_ADMIN_COMPONENT_NAME")),
							_component.getObject());
					_provision.PutExtra("android.app.extra.PROVISIONING_SKIP_ENCRYPTION", true);
				}
				try {
					// Launched for a result so that the outcome of provisioning reaches the
					// activity result path.
					_startactivityforresult(_provision);
				} catch (Exception e) {
					processBA.setLastException(e);
					Common.MsgboxAsync(BA.ObjectToCharSequence(starter._translator._translate("Device provisioning is not enabled.")),
							BA.ObjectToCharSequence("Error"), processBA);
				}
			}
		}
		return "";
	}

	public static void _quitmain() throws Exception {
		ResumableSub_quitMain rsub = new ResumableSub_quitMain(null);
		rsub.resume(processBA, null);
	}

	public static String _handlestartintent() throws Exception {
		IntentWrapper _startingintent = mostCurrent._activity.GetStartingIntent();
		String _url = "";
		Common.LogImpl("", _startingintent.ExtrasToString(), 0);
		// An intent equal to the one last handled is skipped, so resuming with the same intent
		// does not open the link again.
		if (!_laststartintent.equals(_startingintent)) {
			_laststartintent = _startingintent;
			if (_startingintent.HasExtra("body")) {
				_url = BA.ObjectToString(_startingintent.GetExtra("body"));
				if (_url.contains("https://")) {
					_url = _url.substring(_url.indexOf("https://"));
					Common.StartActivity(processBA, Phone.PhoneIntents.OpenBrowser(_url));
				} else if (_url.contains("http://")) {
					_url = _url.substring(_url.indexOf("http://"));
					Common.StartActivity(processBA, Phone.PhoneIntents.OpenBrowser(_url));
				}
			}
		}
		return "";
	}

	public static String _createshortcut() throws Exception {
		// A stored preference flag makes the shortcut request once; the flag is set after the
		// broadcast is sent, whether or not a launcher acts on it.
		preferenceactivity.PreferenceManager _shortcutpref = new preferenceactivity.PreferenceManager();
		if (_shortcutpref.GetBoolean("dwsshortcutinstalled")) {
			return "";
		}
		Common.LogImpl("", "", 0);
		IntentWrapper _shortcutintent = new IntentWrapper();
		_shortcutintent.Initialize("", "");
		// The shortcut targets this package's main activity with empty action and data.
		_shortcutintent.SetComponent(B4AApplication.getPackageName() + "/.main");
		IntentWrapper _putshortcutnameintent = new IntentWrapper();
		_putshortcutnameintent.Initialize("", "");
		_putshortcutnameintent.PutExtra("android.intent.extra.shortcut.INTENT", _shortcutintent.getObject());
		_putshortcutnameintent.PutExtra("android.intent.extra.shortcut.NAME", B4AApplication.getLabelName());
		// The asset icon is scaled to 48 dp by shortcutIcon before being attached.
		CanvasWrapper.BitmapWrapper _bmw = AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
				_workspacehelper.RunMethod("shortcutIcon",
				new Object[] {Common.LoadBitmap(File.getDirAssets(), "icons.png").getObject()}));
		_putshortcutnameintent.PutExtra("android.intent.extra.shortcut.ICON", _bmw.getObject());
		// The legacy launcher install-shortcut broadcast.
		_putshortcutnameintent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
		Phone.SendBroadcastIntent(_putshortcutnameintent.getObject());
		_shortcutpref.SetBoolean("dwsshortcutinstalled", true);
		return "";
	}

	public static String _show_notification() throws Exception {
		// Builds a notification with a 24 dp small icon from assets; tapping it opens main, and it
		// is posted with id 4.
		nb6 _nb = new nb6();
		_nb._initialize(processBA, "default", B4AApplication.getLabelName(), "");
		_nb._smallicon(Common.LoadBitmapResize(File.getDirAssets(), "icons.png", Common.DipToCurrent(24),
				Common.DipToCurrent(24), false));
		_statusnotification = _nb._build(B4AApplication.getLabelName(), starter._translator._translate("Tap here to set"), "tag1", main.getObject());
		_statusnotification.Notify(4);
		return "";
	}

	/**
	 * Runs when provisioning returns RESULT_CANCELED: opens user settings, or account settings if
	 * that fails, and only logs if both fail.
	 */
	public static String _showerr() throws Exception {
		try {
			IntentWrapper _users = new IntentWrapper();
			_users.Initialize("com.android.settings.action.SETTINGS", "");
			_users.SetComponent("com.android.settings/.Settings$UserSettingsActivity");
			Common.StartActivity(processBA, _users.getObject());
			return "";
		} catch (Exception e) {
			processBA.setLastException(e);
			Common.LogImpl("", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
			try {
				IntentWrapper _accounts = new IntentWrapper();
				_accounts.Initialize("com.android.settings.action.SETTINGS", "");
				_accounts.SetComponent("com.android.settings/.Settings$CloudAccountSettingsActivity");
				Common.StartActivity(processBA, _accounts.getObject());
				return "";
			} catch (Exception e1) {
				processBA.setLastException(e1);
				Common.LogImpl("", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
				return "";
			}
		}
	}

	public static String _showexit() throws Exception {
		// Toggles the exit panel; the native ad follows it and the banner takes the opposite
		// state. From the start the first call shows the panel and native ad and hides the banner,
		// and the next call reverses this.
		if (mostCurrent._adpanel.IsInitialized()) {
			mostCurrent._adpanel.setVisible(Common.Not(mostCurrent._adpanel.getVisible()));
			if (mostCurrent._nativeadpanel.IsInitialized()) {
				mostCurrent._nativeadpanel.setVisible(mostCurrent._adpanel.getVisible());
				if (mostCurrent._bannerad.IsInitialized()) {
					mostCurrent._bannerad.setVisible(Common.Not(mostCurrent._nativeadpanel.getVisible()));
				}
			}
		}
		return "";
	}

	public static String _startactivityforresult(IntentWrapper _intent) throws Exception {
		// Launches through processBA's startActivityForResult with a new IOnActivityResult proxy
		// stored in _ion; exceptions reach the caller, which _provisionworkspace turns into an
		// error message.
		JavaObject _jo = _getprocessbaobject();
		_ion = _jo.CreateEvent(processBA, "anywheresoftware.b4a.IOnActivityResult", "", Common.Null);
		_jo.RunMethod("startActivityForResult", new Object[] {_ion, _intent.getObject()});
		return "";
	}

	public static String _tabstrip1_pageselected(int _position) throws Exception {
		Common.LogImpl("", "Position:" + BA.NumberToString(_position), 0);
		return "";
	}

	public static String _unifiednativead_adopened() throws Exception {
		Common.LogImpl("", "UnifiedNativeAd_AdOpened", 0);
		return "";
	}

	public static String _unifiednativead_failedtoreceivead(String _errorcode) throws Exception {
		Common.LogImpl("", "UnifiedNativeAd_FailedToReceiveAd: " + _errorcode, 0);
		return "";
	}

	public static String _unifiednativead_receivead() throws Exception {
		Common.LogImpl("", "UnifiedNativeAd_ReceiveAd", 0);
		return "";
	}

	public static void _wipeworkspace() throws Exception {
		ResumableSub_wipeWorkspace rsub = new ResumableSub_wipeWorkspace(null);
		rsub.resume(processBA, null);
	}

	/**
	 * Returns the AdRequest.Builder itself, not a built request, carrying a "collapsible" network
	 * extra for the AdMob adapter; ResumableSub_InitAD passes "bottom" and wraps the result as a
	 * request builder.
	 */
	public Object GetCollapsibleRequest(String location) {
		AdRequest.Builder bld = new AdRequest.Builder();
		Bundle b = new Bundle();
		b.putString("collapsible", location);
		bld.addNetworkExtrasBundle(AdMobAdapter.class, b);
		return bld;
	}

	public Bitmap shortcutIcon(Bitmap original) {
		// 48 dp in pixels: at density 3.0 this is 144, so a 192 by 192 bitmap is scaled down to
		// 144 by 144 and a 144 by 144 one is returned as it is.
		int size48dp = (int) (48 * getResources().getDisplayMetrics().density);
		if (original.getWidth() != size48dp || original.getHeight() != size48dp) {
			return Bitmap.createScaledBitmap(original, size48dp, size48dp, true);
		}
		return original;
	}

	public boolean canWrite() {
		return Settings.System.canWrite(this);
	}

	/**
	 * False when the package is unknown or not installed for this user; otherwise true unless the
	 * profile admin has hidden it.
	 */
	public boolean isApplicationEnabled(Activity activity, String packageName) {
		PackageManager packageManager = activity.getPackageManager();

		try {
			ApplicationInfo i = packageManager.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);

			if ((i.flags & ApplicationInfo.FLAG_INSTALLED) == 0) {
				return false;
			}
			final DevicePolicyManager devicePolicyManager =
					(DevicePolicyManager) activity.getSystemService(Context.DEVICE_POLICY_SERVICE);
			return !devicePolicyManager.isApplicationHidden(
					BasicDeviceAdminReceiver.getComponentName(activity),
					packageName);

		} catch (PackageManager.NameNotFoundException ex) {
			return false;
		}
	}

	public void setAppEnabled(Activity activity, final String packageName, boolean enabled) {
		// A null activity and one fixed package are left unchanged.
		if (activity == null) return;
		if (packageName.equals("com.android.chrome")) return;
		PackageManager packageManager = activity.getPackageManager();
		DevicePolicyManager devicePolicyManager = (DevicePolicyManager) activity.getSystemService(Context.DEVICE_POLICY_SERVICE);
		try {
			ApplicationInfo i = packageManager.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
			// A package not installed for this user cannot be disabled, only logged; enabling it
			// goes through enableSystemApp, which installs a system app into the profile.
			if ((i.flags & ApplicationInfo.FLAG_INSTALLED) == 0) {
				if (!enabled) {
					BA.Log("Cannot disable this app: " + packageName);
					Log.e(TAG, "Cannot disable this app: " + packageName);
				} else {
					devicePolicyManager.enableSystemApp(
							BasicDeviceAdminReceiver.getComponentName(activity),
							packageName);
				}
			} else {
				// Installed packages are hidden or shown: enabled false hides the app, true
				// unhides it.
				devicePolicyManager.setApplicationHidden(
						BasicDeviceAdminReceiver.getComponentName(activity),
						packageName, !enabled);
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, "The app cannot be found: " + packageName, e);
			BA.Log("The app cannot be found: " + packageName + " " + e);
		}
	}

	/**
	 * True when the package has at least one launcher activity; the list and the bulk buttons use
	 * it to skip packages without a launcher entry.
	 */
	public boolean checkVisible(Activity activity, String packageName) {
		PackageManager packageManager = activity.getPackageManager();
		Intent launchIntent = new Intent(Intent.ACTION_MAIN, null);
		launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		launchIntent.setPackage(packageName);
		java.util.List<ResolveInfo> apps = packageManager.queryIntentActivities(launchIntent, PackageManager.GET_UNINSTALLED_PACKAGES);
		return (apps != null && apps.size() > 0);
	}

	public static boolean isIntentAvailable(Context context, String action) {
		final PackageManager mgr = context.getPackageManager();
		// MATCH_DEFAULT_ONLY counts only activities that accept the default category.
		java.util.List<ResolveInfo> l = mgr.queryIntentActivities(new Intent(action), PackageManager.MATCH_DEFAULT_ONLY);
		return l.size() > 0;
	}

	public static void _complete(boolean _success) throws Exception {
	}

	public static void _mobileads_ready() throws Exception {
	}

	public static void _msgbox_result(int _result) throws Exception {
	}

	public static void _unifiedadloaded_event(String _methodname, Object[] _args) throws Exception {
	}

	/**
	 * State machine behind _buildapplist. Outside the profile it clears the list; in the profile
	 * it asks for consent if needed, waits for the dialog, then fills the scroll view with one row
	 * per launchable package other than this app. A row holds an icon, a checkbox named after the
	 * app with the package as tag, and a label with the package name; rows are stacked with a 2 dp
	 * gap.
	 */
	public static class ResumableSub_buildApplist extends BA.ResumableSub {
		public ResumableSub_buildApplist(main parent, ScrollViewWrapper _sv) {
			this.parent = parent;
			this._sv = _sv;
		}

		main parent;
		ScrollViewWrapper _sv;
		JavaObject _dpm = null;
		int _result = 0;
		int _len = 0;
		PackageManagerWrapper _pm = null;
		List _packages = null;
		String _packagename = "";
		JavaObject _pi = null;
		int _i = 0;
		PanelWrapper _itempnl = null;
		ColorDrawable _colord = null;
		ImageViewWrapper _itemimageview = null;
		CompoundButtonWrapper.CheckBoxWrapper _itemcheckbox = null;
		LabelWrapper _itemlabel = null;
		int step24;
		int limit24;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					switch (state) {
						case -1:
							return;
						case 0:
							this.state = 1;
							_dpm = AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
									_getcontextobject().RunMethod("getSystemService",
									new Object[] {_getcontextobject().GetField("DEVICE_POLICY_SERVICE")}));
							break;
						case 1:
							this.state = 46;
							if (BA.ObjectToBoolean(_dpm.RunMethod("isProfileOwnerApp", new Object[] {B4AApplication.getPackageName()}))) {
								this.state = 3;
							} else {
								this.state = 45;
							}
							break;
						case 3:
							this.state = 4;
							break;
						case 4:
							this.state = 11;
							// Without earlier consent the dialog is shown; after a yes the flag
							// stays set for the process.
							if (Common.Not(_packagequeryconsent)) {
								this.state = 6;
							}
							break;
						case 6:
							this.state = 7;
							Common.Msgbox2Async(
									BA.ObjectToCharSequence(starter._translator._translate("Dual Workspace requires android.permission.QUERY_ALL_PACKAGES permission, it is only for listing local apps to generate a list, allowing users to select apps. We will not collect, process or transmit these installation package information.")),
									BA.ObjectToCharSequence(starter._translator._translate("Consent")),
									starter._translator._translate(""), "", starter._translator._translate("Cancel"),
									B4AApplication.getIcon(), processBA, false);
							// The sub stops here; the dialog result comes back in result[0] and
							// resumes at state 47, which moves to state 7.
							Common.WaitFor("", processBA, this, null);
							this.state = 47;
							return;
						case 7:
							this.state = 10;
							if (_result == DialogResponse.POSITIVE) {
								this.state = 9;
							}
							break;
						case 9:
							this.state = 10;
							_packagequeryconsent = true;
							break;
						case 10:
							this.state = 11;
							break;
						case 11:
							this.state = 43;
							if (_packagequeryconsent) {
								this.state = 13;
							}
							break;
						case 13:
							this.state = 14;
							_itemwidth = _sv.getWidth();
							// Row height is 10% of the screen height, for example 192 pixels on a
							// 1920 pixel tall screen.
							_itemheight = Common.PerYToCurrent(10.0F, mostCurrent.activityBA);
							_len = 0;
							_pm = new PackageManagerWrapper();
							_packages = _getinstalledpackages();
							_packagename = "";
							break;
						case 14:
							this.state = 42;
							// With no packages returned the list is left as it was and its height
							// is not changed.
							if (_packages.getSize() > 0) {
								this.state = 16;
							}
							break;
						case 16:
							this.state = 17;
							_sv.getPanel().RemoveAllViews();
							_sv.getPanel().setColor(-16751157);
							break;
						case 17:
							this.state = 41;
							this.step24 = 1;
							// Loop bounds for i from 0 to size - 1; states 48 and 49 test and
							// advance it.
							this.limit24 = _packages.getSize() - 1;
							_i = 0;
							this.state = 48;
							break;
						case 19:
							this.state = 20;
							_pi = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _packages.Get(_i));
							_packagename = BA.ObjectToString(_pi.GetField("packageName"));
							break;
						case 20:
							this.state = 40;
							// Skips this app's own package and packages without a launcher
							// activity.
							if (!_packagename.equals(B4AApplication.getPackageName())
									&& BA.ObjectToBoolean(_workspacehelper.RunMethod("checkVisible",
									new Object[] {_getactivityobject(), _packagename}))) {
								this.state = 22;
							}
							break;
						case 22:
							this.state = 23;
							Common.LogImpl("", _packagename, 0);
							_itempnl = new PanelWrapper();
							_itempnl.Initialize(mostCurrent.activityBA, "");
							_itempnl.setColor(Colors.White);
							_colord = new ColorDrawable();
							_colord.Initialize(Colors.White, Common.DipToCurrent(10));
							_itempnl.setBackground(_colord.getObject());
							_itemimageview = new ImageViewWrapper();
							_itemimageview.Initialize(mostCurrent.activityBA, "itemImageView");
							break;
						case 23:
							this.state = 28;
							// catchState points at the state that runs if the next step throws, so
							// a missing icon logs "No icon" and the row is still built.
							this.catchState = 27;
							this.state = 25;
							break;
						case 25:
							this.state = 28;
							this.catchState = 27;
							_itemimageview.setBackground(_pm.GetApplicationIcon(_packagename));
							break;
						case 27:
							this.state = 28;
							this.catchState = 0;
							Common.LogImpl("", "No icon:" + _packagename, 0);
							break;
						case 28:
							this.state = 29;
							this.catchState = 0;
							_itemimageview.setGravity(Gravity.FILL);
							// The icon is a square of row height minus 10 dp at 10 dp from the
							// left and 5 dp from the top; at density 3 with a 192 pixel row that
							// is 162 by 162 at (30, 15).
							_itempnl.AddView(_itemimageview.getObject(), Common.DipToCurrent(10), Common.DipToCurrent(5),
									_itemheight - Common.DipToCurrent(10), _itemheight - Common.DipToCurrent(10));
							_itemcheckbox = new CompoundButtonWrapper.CheckBoxWrapper();
							_itemcheckbox.Initialize(mostCurrent.activityBA, "itemcheckbox");
							_itemcheckbox.setTextColor(-14606047);
							_itemcheckbox.setTextSize(14.0F);
							_itemcheckbox.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
							_itemcheckbox.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
							_itemcheckbox.setTag(_packagename);
							break;
						case 29:
							this.state = 34;
							this.catchState = 33;
							this.state = 31;
							break;
						case 31:
							this.state = 34;
							this.catchState = 33;
							_itemcheckbox.setText(BA.ObjectToCharSequence(_pm.GetApplicationLabel(_packagename)));
							break;
						case 33:
							this.state = 34;
							this.catchState = 0;
							Common.LogImpl("", "No label:" + _packagename, 0);
							break;
						case 34:
							this.state = 39;
							this.catchState = 0;
							// The checkbox starts checked when the app is installed for this user
							// and not hidden.
							if (_workspacehelper.RunMethod("isApplicationEnabled",
									new Object[] {_getactivityobject(), _packagename}).equals(true)) {
								this.state = 36;
							} else {
								this.state = 38;
							}
							break;
						case 36:
							this.state = 39;
							_itemcheckbox.setChecked(true);
							break;
						case 38:
							this.state = 39;
							_itemcheckbox.setChecked(false);
							break;
						case 39:
							this.state = 40;
							// Checkbox and label share the space right of the icon, each row
							// height / 2 - 5 dp tall, the label under the checkbox.
							_itempnl.AddView(_itemcheckbox.getObject(), _itemheight + Common.DipToCurrent(20), 0,
									_itemwidth - _itemheight - Common.DipToCurrent(20),
									(int) (_itemheight / 2.0 - Common.DipToCurrent(5)));
							_itemlabel = new LabelWrapper();
							_itemlabel.Initialize(mostCurrent.activityBA, "itemLabel");
							_itemlabel.setTextColor(-14606047);
							_itemlabel.setTextSize(14.0F);
							_itemlabel.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
							_itemlabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
							_itemlabel.setText(BA.ObjectToCharSequence(_packagename));
							_itempnl.AddView(_itemlabel.getObject(), _itemheight + Common.DipToCurrent(20),
									(int) (_itemheight / 2.0 - Common.DipToCurrent(5)),
									_itemwidth - _itemheight - Common.DipToCurrent(20),
									(int) (_itemheight / 2.0 - Common.DipToCurrent(5)));
							mostCurrent._scrollview1.getPanel().AddView(_itempnl.getObject(), 0, _len, _itemwidth, _itemheight);
							// With 192 pixel rows at density 3 the rows sit at y = 0, 198, 396 and
							// so on.
							_len = _len + _itemheight + Common.DipToCurrent(2);
							break;
						case 40:
							this.state = 49;
							break;
						case 41:
							this.state = 42;
							// The inner panel takes the total height of the rows so the scroll
							// view can reach the last one; it is 0 when no package passed the
							// filter.
							mostCurrent._scrollview1.getPanel().setHeight(_len);
							break;
						case 42:
							this.state = 43;
							break;
						case 43:
							this.state = 46;
							break;
						case 45:
							this.state = 46;
							_sv.getPanel().RemoveAllViews();
							break;
						case 46:
							this.state = -1;
							break;
						case 47:
							this.state = 7;
							_result = (Integer) result[0];
							break;
						case 48:
							this.state = 41;
							if ((step24 > 0 && _i <= limit24) || (step24 < 0 && _i >= limit24)) this.state = 19;
							break;
						case 49:
							this.state = 48;
							_i = _i + step24;
							break;
						default:
							break;
					}
				} catch (Exception e) {
					// A zero catchState means no recovery step is set, so the exception leaves
					// resume.
					if (this.catchState == 0)
						throw e;
					this.state = this.catchState;
					processBA.setLastException(e);
				}
			}
		}
	}

	/**
	 * State machine behind the enable-all button: in the profile it enables every launchable
	 * package other than this app, one per step with a 1 ms sleep in between, then rebuilds the
	 * list; outside the profile it shows a toast.
	 */
	public static class ResumableSub_Button4_Click extends BA.ResumableSub {
		public ResumableSub_Button4_Click(main parent) {
			this.parent = parent;
		}

		main parent;
		JavaObject _dpm = null;
		List _packages = null;
		JavaObject _pi = null;
		String _packagename = "";
		int _i = 0;
		int step15;
		int limit15;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					switch (state) {
						case -1:
							return;
						case 0:
							this.state = 1;
							break;
						case 1:
							this.state = 6;
							this.catchState = 5;
							this.state = 3;
							break;
						case 3:
							this.state = 6;
							this.catchState = 5;
							_analytics.RunMethod("onEvent", new Object[] {_getcontextobject().getObject(), "Button4_Click"});
							break;
						case 5:
							this.state = 6;
							this.catchState = 0;
							Common.LogImpl("", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
							break;
						case 6:
							this.state = 7;
							this.catchState = 0;
							_dpm = AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
									_getcontextobject().RunMethod("getSystemService",
									new Object[] {_getcontextobject().GetField("DEVICE_POLICY_SERVICE")}));
							break;
						case 7:
							this.state = 30;
							if (BA.ObjectToBoolean(_dpm.RunMethod("isProfileOwnerApp", new Object[] {B4AApplication.getPackageName()}))) {
								this.state = 9;
							} else {
								this.state = 29;
							}
							break;
						case 9:
							this.state = 10;
							_packages = _getinstalledpackages();
							_packagename = "";
							break;
						case 10:
							this.state = 27;
							if (_packages.getSize() > 0) {
								this.state = 12;
							}
							break;
						case 12:
							this.state = 13;
							break;
						case 13:
							this.state = 26;
							this.step15 = 1;
							this.limit15 = _packages.getSize() - 1;
							_i = 0;
							this.state = 31;
							break;
						case 15:
							this.state = 16;
							_pi = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _packages.Get(_i));
							_packagename = BA.ObjectToString(_pi.GetField("packageName"));
							break;
						case 16:
							this.state = 25;
							if (!_packagename.equals(B4AApplication.getPackageName())
									&& BA.ObjectToBoolean(_workspacehelper.RunMethod("checkVisible",
									new Object[] {_getactivityobject(), _packagename}))) {
								this.state = 18;
							}
							break;
						case 18:
							this.state = 19;
							break;
						case 19:
							this.state = 24;
							// A failure for one package is logged and the loop moves on to the
							// next.
							this.catchState = 23;
							this.state = 21;
							break;
						case 21:
							this.state = 24;
							this.catchState = 23;
							_workspacehelper.RunMethod("setAppEnabled", new Object[] {_getactivityobject(), _packagename, true});
							break;
						case 23:
							this.state = 24;
							this.catchState = 0;
							Common.LogImpl("", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
							break;
						case 24:
							this.state = 25;
							this.catchState = 0;
							// Sleeping 1 ms returns control to the message loop between packages
							// so the screen keeps responding; the sub resumes at state 33.
							Common.Sleep(mostCurrent.activityBA, this, 1);
							this.state = 33;
							return;
						case 25:
							this.state = 32;
							break;
						case 26:
							this.state = 27;
							break;
						case 27:
							this.state = 30;
							// Rebuilt after the loop so the checkboxes show the new states; this
							// also runs when the package list was empty.
							_buildapplist(mostCurrent._scrollview1);
							break;
						case 29:
							this.state = 30;
							Common.ToastMessageShow(BA.ObjectToCharSequence(starter._translator._translate("Can't find workspace!")), true);
							break;
						case 30:
							this.state = -1;
							break;
						case 31:
							this.state = 26;
							if ((step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15)) this.state = 15;
							break;
						case 32:
							this.state = 31;
							_i = _i + step15;
							break;
						case 33:
							this.state = 25;
							break;
						default:
							break;
					}
				} catch (Exception e) {
					if (this.catchState == 0)
						throw e;
					this.state = this.catchState;
					processBA.setLastException(e);
				}
			}
		}
	}

	/**
	 * Same flow as ResumableSub_Button4_Click, but it hides every launchable package other than
	 * this app.
	 */
	public static class ResumableSub_Button5_Click extends BA.ResumableSub {
		public ResumableSub_Button5_Click(main parent) {
			this.parent = parent;
		}

		main parent;
		JavaObject _dpm = null;
		List _packages = null;
		JavaObject _pi = null;
		String _packagename = "";
		int _i = 0;
		int step15;
		int limit15;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					switch (state) {
						case -1:
							return;
						case 0:
							this.state = 1;
							break;
						case 1:
							this.state = 6;
							this.catchState = 5;
							this.state = 3;
							break;
						case 3:
							this.state = 6;
							this.catchState = 5;
							_analytics.RunMethod("onEvent", new Object[] {_getcontextobject().getObject(), "Button5_Click"});
							break;
						case 5:
							this.state = 6;
							this.catchState = 0;
							Common.LogImpl("", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
							break;
						case 6:
							this.state = 7;
							this.catchState = 0;
							_dpm = AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
									_getcontextobject().RunMethod("getSystemService",
									new Object[] {_getcontextobject().GetField("DEVICE_POLICY_SERVICE")}));
							break;
						case 7:
							this.state = 30;
							if (BA.ObjectToBoolean(_dpm.RunMethod("isProfileOwnerApp", new Object[] {B4AApplication.getPackageName()}))) {
								this.state = 9;
							} else {
								this.state = 29;
							}
							break;
						case 9:
							this.state = 10;
							_packages = _getinstalledpackages();
							_packagename = "";
							break;
						case 10:
							this.state = 27;
							if (_packages.getSize() > 0) {
								this.state = 12;
							}
							break;
						case 12:
							this.state = 13;
							break;
						case 13:
							this.state = 26;
							this.step15 = 1;
							this.limit15 = _packages.getSize() - 1;
							_i = 0;
							this.state = 31;
							break;
						case 15:
							this.state = 16;
							_pi = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _packages.Get(_i));
							_packagename = BA.ObjectToString(_pi.GetField("packageName"));
							break;
						case 16:
							this.state = 25;
							if (!_packagename.equals(B4AApplication.getPackageName())
									&& BA.ObjectToBoolean(_workspacehelper.RunMethod("checkVisible",
									new Object[] {_getactivityobject(), _packagename}))) {
								this.state = 18;
							}
							break;
						case 18:
							this.state = 19;
							break;
						case 19:
							this.state = 24;
							this.catchState = 23;
							this.state = 21;
							break;
						case 21:
							this.state = 24;
							this.catchState = 23;
							// setAppEnabled with false hides the app through setApplicationHidden,
							// or only logs when the app is not installed for this user.
							_workspacehelper.RunMethod("setAppEnabled", new Object[] {_getactivityobject(), _packagename, false});
							break;
						case 23:
							this.state = 24;
							this.catchState = 0;
							Common.LogImpl("", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
							break;
						case 24:
							this.state = 25;
							this.catchState = 0;
							Common.Sleep(mostCurrent.activityBA, this, 1);
							this.state = 33;
							return;
						case 25:
							this.state = 32;
							break;
						case 26:
							this.state = 27;
							break;
						case 27:
							this.state = 30;
							_buildapplist(mostCurrent._scrollview1);
							break;
						case 29:
							this.state = 30;
							Common.ToastMessageShow(BA.ObjectToCharSequence(starter._translator._translate("Can't find workspace!")), true);
							break;
						case 30:
							this.state = -1;
							break;
						case 31:
							this.state = 26;
							if ((step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15)) this.state = 15;
							break;
						case 32:
							this.state = 31;
							_i = _i + step15;
							break;
						case 33:
							this.state = 25;
							break;
						default:
							break;
					}
				} catch (Exception e) {
					if (this.catchState == 0)
						throw e;
					this.state = this.catchState;
					processBA.setLastException(e);
				}
			}
		}
	}

	/**
	 * State machine behind _initad: waits for the Mobile Ads SDK, runs the consent steps, then
	 * adds the banner at the bottom, initializes and loads the interstitial and starts the native
	 * ad. It has no catch state, so an exception leaves resume.
	 */
	public static class ResumableSub_InitAD extends BA.ResumableSub {
		public ResumableSub_InitAD(main parent) {
			this.parent = parent;
		}

		main parent;
		AdViewWrapper.MobileAdsWrapper _m = null;
		boolean _success = false;
		AdViewWrapper.AdRequestBuilderWrapper _request = null;
		Map _adaptivesize = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						this.state = 1;
						Common.LogImpl("", "InitAD", 0);
						_adshelper._initialize(processBA);
						_m = new AdViewWrapper.MobileAdsWrapper();
						Common.WaitFor("mobileads_ready", processBA, this, _m.Initialize(processBA));
						this.state = 8;
						return;
					case 1:
						this.state = 4;
						// Consent is requested when its status is UNKNOWN or REQUIRED; the form is
						// loaded when it is still REQUIRED afterwards and ads may be requested.
						if (_adshelper.getConsentStatus().equals("UNKNOWN") || _adshelper.getConsentStatus().equals("REQUIRED")) {
							this.state = 3;
						}
						break;
					case 3:
						this.state = 4;
						Common.WaitFor("complete", processBA, this, _adshelper.requestConsent(false));
						this.state = 9;
						return;
					case 4:
						this.state = 7;
						if (_adshelper.getConsentStatus().equals("REQUIRED") && _adshelper.canRequestAds()) {
							this.state = 6;
						}
						break;
					case 6:
						this.state = 7;
						Common.WaitFor("complete", processBA, this, _adshelper.loadConsentForm());
						this.state = 10;
						return;
					case 7:
						this.state = -1;
						Common.LogImpl("", "Consent: " + _adshelper.getConsentStatus(), 0);
						_request = AbsObjectWrapper.ConvertToWrapper(new AdViewWrapper.AdRequestBuilderWrapper(),
								_workspacehelper.RunMethod("GetCollapsibleRequest", new Object[] {"bottom"}));
						_adaptivesize = _adshelper.getAdSize();
						mostCurrent._bannerad.Initialize2(mostCurrent.activityBA, "BannerAd", "", _adaptivesize.Get("native"));
						// The banner sits at the bottom: y is screen height minus ad height, so a
						// 150 pixel ad on a 1920 pixel screen starts at 1770.
						mostCurrent._activity.AddView(mostCurrent._bannerad.getObject(), 0,
								(int) (Common.PerYToCurrent(100.0F, mostCurrent.activityBA) - BA.ObjectToNumber(_adaptivesize.Get("height"))),
								(int) BA.ObjectToNumber(_adaptivesize.Get("width")),
								(int) BA.ObjectToNumber(_adaptivesize.Get("height")));
						mostCurrent._bannerad.LoadAdWithBuilder(_request);
						mostCurrent._interstitialad.Initialize(mostCurrent.activityBA, "", "");
						_loadinterstitialad();
						_loadnativead();
						break;
					case 8:
						this.state = 1;
						break;
					case 9:
						this.state = 4;
						_success = (Boolean) result[0];
						break;
					case 10:
						this.state = 7;
						_success = (Boolean) result[0];
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * State machine behind _loadnativead. It first builds the hidden exit panel with rate and exit
	 * buttons, then loads a native ad with an AdLoader set up through JavaObject, waits for the
	 * loaded callback and lays the ad out in a NativeAdView kept as _nativeadpanel.
	 */
	public static class ResumableSub_LoadNativeAd extends BA.ResumableSub {
		public ResumableSub_LoadNativeAd(main parent) {
			this.parent = parent;
		}

		main parent;
		ColorDrawable _cdw = null;
		ButtonWrapper _btn3 = null;
		ButtonWrapper _btn4 = null;
		String _adunitid = "";
		JavaObject _ctxt = null;
		JavaObject _builder = null;
		Object _onunifiedadloadedlistener = null;
		JavaObject _listener = null;
		JavaObject _nativeadoptions = null;
		JavaObject _adloader = null;
		JavaObject _adrequestbuilder = null;
		String _methodname = "";
		Object[] _args = null;
		JavaObject _nativeunifiedad = null;
		JavaObject _nativeunifiedadview = null;
		PanelWrapper _content = null;
		LabelWrapper _lbl1 = null;
		LabelWrapper _lbl2 = null;
		LabelWrapper _lbl3 = null;
		JavaObject _logo = null;
		PanelWrapper _logoview = null;
		LabelWrapper _lblad = null;
		PanelWrapper _contenttv = null;
		JavaObject _vid = null;
		JavaObject _mediaview = null;
		List _images = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						this.state = 1;
						_cdw = new ColorDrawable();
						_cdw.Initialize(Colors.Black, Common.DipToCurrent(10));
						mostCurrent._adpanel.Initialize(mostCurrent.activityBA, "panelAd");
						mostCurrent._adpanel.setBackground(_cdw.getObject());
						mostCurrent._adpanel.setVisible(false);
						_btn3 = new ButtonWrapper();
						_btn3.Initialize(mostCurrent.activityBA, "btn3");
						_btn3.setText(BA.ObjectToCharSequence(starter._translator._translate("Rate me!")));
						// The two buttons are 30% of the screen width wide, at 8% and 58%, in a
						// panel 96% wide and 10% tall placed at 68% of the height.
						mostCurrent._adpanel.AddView(_btn3.getObject(),
								Common.PerXToCurrent(8.0F, mostCurrent.activityBA), 0,
								Common.PerXToCurrent(30.0F, mostCurrent.activityBA),
								Common.PerYToCurrent(10.0F, mostCurrent.activityBA));
						_btn4 = new ButtonWrapper();
						_btn4.Initialize(mostCurrent.activityBA, "btn4");
						_btn4.setText(BA.ObjectToCharSequence(starter._translator._translate("Exit")));
						mostCurrent._adpanel.AddView(_btn4.getObject(),
								Common.PerXToCurrent(58.0F, mostCurrent.activityBA), 0,
								Common.PerXToCurrent(30.0F, mostCurrent.activityBA),
								Common.PerYToCurrent(10.0F, mostCurrent.activityBA));
						mostCurrent._activity.AddView(mostCurrent._adpanel.getObject(),
								Common.PerXToCurrent(2.0F, mostCurrent.activityBA),
								Common.PerYToCurrent(68.0F, mostCurrent.activityBA),
								Common.PerXToCurrent(96.0F, mostCurrent.activityBA),
								Common.PerYToCurrent(10.0F, mostCurrent.activityBA));
						_adunitid = "";
						_ctxt = new JavaObject();
						_ctxt.InitializeContext(processBA);
						_builder = new JavaObject();
						_builder.InitializeNewInstance("com.google.android.gms.ads.AdLoader.Builder",
								new Object[] {_ctxt.getObject(), _adunitid});
						// The proxy raises UnifiedAdLoaded when the ad arrives; WaitFor below
						// waits for it with the builder as sender.
						_onunifiedadloadedlistener = _builder.CreateEventFromUI(processBA,
								"com/google/android/gms/ads/nativead/NativeAd.OnNativeAdLoadedListener".replace("/", "."),
								"UnifiedAdLoaded", Common.Null);
						_builder.RunMethod("forNativeAd", new Object[] {_onunifiedadloadedlistener});
						_listener = new JavaObject();
						// MyAdListener is created by class name with the prefix "UnifiedNativeAd",
						// so its callbacks reach the _unifiednativead_ subs.
						_listener.InitializeNewInstance(B4AApplication.getPackageName() + ".main$MyAdListener",
								new Object[] {"UnifiedNativeAd"});
						_builder.RunMethod("withAdListener", new Object[] {_listener.getObject()});
						_nativeadoptions = new JavaObject();
						_nativeadoptions.InitializeNewInstance("com.google.android.gms.ads.nativead.NativeAdOptions.Builder",
								(Object[]) Common.Null);
						_builder.RunMethod("withNativeAdOptions",
								new Object[] {_nativeadoptions.RunMethodJO("setAdChoicesPlacement", new Object[] {2})
								.RunMethodJO("build", (Object[]) Common.Null).getObject()});
						_adloader = AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
								_builder.RunMethod("build", (Object[]) Common.Null));
						_adrequestbuilder = new JavaObject();
						_adrequestbuilder.InitializeNewInstance("com/google/android/gms/ads/AdRequest.Builder".replace("/", "."),
								(Object[]) Common.Null);
						_adloader.RunMethod("loadAd", new Object[] {_adrequestbuilder.RunMethod("build", (Object[]) Common.Null)});
						Common.WaitFor("unifiedadloaded_event", processBA, this, _builder.getObject());
						this.state = 27;
						return;
					case 27:
						this.state = 1;
						// result[0] is the listener method name and result[1] its arguments;
						// args[0] is the loaded native ad.
						_methodname = (String) result[0];
						_args = (Object[]) result[1];
						break;
					case 1:
						this.state = 6;
						// Without arguments the sub returns and no native ad view is built.
						if (_args == null) {
							this.state = 3;
						}
						break;
					case 3:
						this.state = 6;
						return;
					case 6:
						this.state = 7;
						_nativeunifiedad = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _args[0]);
						_nativeunifiedadview = new JavaObject();
						_nativeunifiedadview.InitializeNewInstance("com/google/android/gms/ads/nativead/NativeAdView".replace("/", "."),
								new Object[] {_ctxt.getObject()});
						// The NativeAdView itself becomes _nativeadpanel, so _showexit and
						// _hidepanels toggle the ad.
						mostCurrent._nativeadpanel = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
								_nativeunifiedadview.getObject());
						_content = new PanelWrapper();
						_content.Initialize(mostCurrent.activityBA, "");
						mostCurrent._nativeadpanel.AddView(_content.getObject(), 0, 0,
								Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
								Common.PerYToCurrent(42.0F, mostCurrent.activityBA));
						_lbl1 = new LabelWrapper();
						_lbl1.Initialize(mostCurrent.activityBA, "");
						_lbl1.setText(BA.ObjectToCharSequence(_nativeunifiedad.RunMethod("getHeadline", (Object[]) Common.Null)));
						_lbl1.setPadding(new int[] {0, 0, 0, 0});
						_lbl1.setColor(Colors.White);
						_lbl1.setTextColor(Colors.Black);
						_lbl1.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
						_lbl1.setTextSize(13.0F);
						// The headline starts at 10% of the height from the left, after the icon,
						// and is the screen width minus 20% of the height wide: on 1080 by 1920
						// pixels it is 696 wide at (192, 19).
						_content.AddView(_lbl1.getObject(),
								Common.PerYToCurrent(10.0F, mostCurrent.activityBA),
								Common.PerYToCurrent(1.0F, mostCurrent.activityBA),
								Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.PerYToCurrent(20.0F, mostCurrent.activityBA),
								Common.PerYToCurrent(5.0F, mostCurrent.activityBA));
						_nativeunifiedadview.RunMethod("setHeadlineView", new Object[] {_lbl1.getObject()});
						_lbl2 = new LabelWrapper();
						_lbl2.Initialize(mostCurrent.activityBA, "");
						_lbl2.setText(BA.ObjectToCharSequence(_nativeunifiedad.RunMethod("getBody", (Object[]) Common.Null)));
						_lbl2.setPadding(new int[] {0, 0, 0, 0});
						_lbl2.setColor(Colors.White);
						_lbl2.setTextColor(Colors.Black);
						_lbl2.setTypeface(TypefaceWrapper.DEFAULT);
						_lbl2.setTextSize(11.0F);
						_content.AddView(_lbl2.getObject(),
								Common.PerYToCurrent(10.0F, mostCurrent.activityBA),
								Common.PerYToCurrent(6.0F, mostCurrent.activityBA),
								Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.PerYToCurrent(20.0F, mostCurrent.activityBA),
								Common.PerYToCurrent(5.0F, mostCurrent.activityBA));
						_nativeunifiedadview.RunMethod("setBodyView", new Object[] {_lbl2.getObject()});
						_lbl3 = new LabelWrapper();
						_lbl3.Initialize(mostCurrent.activityBA, "");
						_lbl3.setText(BA.ObjectToCharSequence(_nativeunifiedad.RunMethod("getCallToAction", (Object[]) Common.Null)));
						_lbl3.setPadding(new int[] {0, 0, 0, 0});
						_lbl3.setColor(Colors.Blue);
						_lbl3.setTextColor(Colors.White);
						_lbl3.setTypeface(TypefaceWrapper.DEFAULT);
						_lbl3.setTextSize(12.0F);
						_lbl3.setGravity(Gravity.CENTER);
						// The call-to-action is a square 10% of the height, on the right edge.
						_content.AddView(_lbl3.getObject(),
								Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.PerYToCurrent(10.0F, mostCurrent.activityBA),
								Common.PerYToCurrent(1.0F, mostCurrent.activityBA),
								Common.PerYToCurrent(10.0F, mostCurrent.activityBA),
								Common.PerYToCurrent(10.0F, mostCurrent.activityBA));
						_nativeunifiedadview.RunMethod("setCallToActionView", new Object[] {_lbl3.getObject()});
						_logo = AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
								_nativeunifiedad.RunMethod("getIcon", (Object[]) Common.Null));
						break;
					case 7:
						this.state = 12;
						// With an icon its drawable is shown and registered as the icon view;
						// without one a white square holds the same place.
						if (_logo.IsInitialized()) {
							this.state = 9;
						} else {
							this.state = 11;
						}
						break;
					case 9:
						this.state = 12;
						_logoview = new PanelWrapper();
						_logoview.Initialize(mostCurrent.activityBA, "");
						_logoview.setBackground((Drawable) _logo.RunMethod("getDrawable", (Object[]) Common.Null));
						_content.AddView(_logoview.getObject(), 0,
								Common.PerYToCurrent(1.0F, mostCurrent.activityBA),
								Common.PerYToCurrent(10.0F, mostCurrent.activityBA),
								Common.PerYToCurrent(10.0F, mostCurrent.activityBA));
						_nativeunifiedadview.RunMethod("setIconView", new Object[] {_logoview.getObject()});
						break;
					case 11:
						this.state = 12;
						_logoview = new PanelWrapper();
						_logoview.Initialize(mostCurrent.activityBA, "");
						_logoview.setColor(Colors.White);
						_content.AddView(_logoview.getObject(), 0,
								Common.PerYToCurrent(1.0F, mostCurrent.activityBA),
								Common.PerYToCurrent(10.0F, mostCurrent.activityBA),
								Common.PerYToCurrent(10.0F, mostCurrent.activityBA));
						break;
					case 12:
						this.state = 13;
						_lblad = new LabelWrapper();
						_lblad.Initialize(mostCurrent.activityBA, "");
						_lblad.setTextSize(14.0F);
						_lblad.setTextColor(Colors.Black);
						_lblad.setColor(Colors.White);
						_lblad.setText(BA.ObjectToCharSequence(""));
						_lblad.setPadding(new int[] {0, 0, 0, 0});
						_lblad.setGravity(Gravity.CENTER);
						_content.AddView(_lblad.getObject(), 0, 0, Common.DipToCurrent(25), Common.DipToCurrent(16));
						_contenttv = new PanelWrapper();
						_contenttv.Initialize(mostCurrent.activityBA, "");
						_content.AddView(_contenttv.getObject(), 0,
								Common.PerYToCurrent(11.0F, mostCurrent.activityBA),
								Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
								Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
						_vid = AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
								_nativeunifiedad.RunMethodJO("getMediaContent", (Object[]) Common.Null)
								.RunMethod("getVideoController", (Object[]) Common.Null));
						break;
					case 13:
						this.state = 26;
						// A video controller leads to a MediaView registered as the media view;
						// otherwise a MediaView is registered as the image view, and only when the
						// ad has images.
						if (_vid.IsInitialized()) {
							this.state = 15;
						} else {
							this.state = 17;
						}
						break;
					case 15:
						this.state = 26;
						Common.LogImpl("", "Video AD", 0);
						_mediaview = new JavaObject();
						_mediaview.InitializeNewInstance("com/google/android/gms/ads/nativead/MediaView".replace("/", "."),
								new Object[] {_ctxt.getObject()});
						_contenttv.setColor(Colors.White);
						_contenttv.AddView((View) _mediaview.getObject(), 0, 0,
								Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
								Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
						_nativeunifiedadview.RunMethod("setMediaView", new Object[] {_mediaview.getObject()});
						break;
					case 17:
						this.state = 18;
						Common.LogImpl("", "Image AD", 0);
						_images = AbsObjectWrapper.ConvertToWrapper(new List(),
								_nativeunifiedad.RunMethod("getImages", (Object[]) Common.Null));
						break;
					case 18:
						this.state = 25;
						if (_images.IsInitialized()) {
							this.state = 20;
						}
						break;
					case 20:
						this.state = 21;
						break;
					case 21:
						this.state = 24;
						if (_images.getSize() > 0) {
							this.state = 23;
						}
						break;
					case 23:
						this.state = 24;
						_mediaview = new JavaObject();
						_mediaview.InitializeNewInstance("com/google/android/gms/ads/nativead/MediaView".replace("/", "."),
								new Object[] {_ctxt.getObject()});
						_contenttv.setColor(Colors.White);
						_contenttv.AddView((View) _mediaview.getObject(), 0, 0,
								Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
								Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
						_nativeunifiedadview.RunMethod("setImageView", new Object[] {_mediaview.getObject()});
						break;
					case 24:
						this.state = 25;
						break;
					case 25:
						this.state = 26;
						break;
					case 26:
						this.state = -1;
						// The ad is bound after all asset views are registered, then added hidden
						// at 25% of the height; _showexit makes it visible.
						_nativeunifiedadview.RunMethod("setNativeAd", new Object[] {_nativeunifiedad.getObject()});
						mostCurrent._nativeadpanel.setColor(Colors.Black);
						mostCurrent._nativeadpanel.setVisible(false);
						mostCurrent._activity.AddView(mostCurrent._nativeadpanel.getObject(), 0,
								Common.PerYToCurrent(25.0F, mostCurrent.activityBA),
								Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
								Common.PerYToCurrent(42.0F, mostCurrent.activityBA));
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * Runs after provisioning returns RESULT_OK: shows a message and finishes the activity when
	 * the dialog returns POSITIVE.
	 */
	public static class ResumableSub_quitMain extends BA.ResumableSub {
		public ResumableSub_quitMain(main parent) {
			this.parent = parent;
		}

		main parent;
		int _result = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						this.state = 1;
						Common.MsgboxAsync(
								BA.ObjectToCharSequence(starter._translator._translate("The workspace has been created. You can use the workspace after exit!")),
								BA.ObjectToCharSequence(starter._translator._translate("Confirm")), processBA);
						Common.WaitFor("", processBA, this, null);
						this.state = 5;
						return;
					case 1:
						this.state = 4;
						if (_result == DialogResponse.POSITIVE) {
							this.state = 3;
						}
						break;
					case 3:
						this.state = 4;
						mostCurrent._activity.Finish();
						break;
					case 4:
						this.state = -1;
						break;
					case 5:
						this.state = 1;
						_result = (Integer) result[0];
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * In the profile it asks for confirmation and, on POSITIVE, calls wipeData with flags 0, which
	 * for a profile owner removes the managed profile; outside the profile it shows a toast.
	 */
	public static class ResumableSub_wipeWorkspace extends BA.ResumableSub {
		public ResumableSub_wipeWorkspace(main parent) {
			this.parent = parent;
		}

		main parent;
		JavaObject _dpm = null;
		int _result = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						this.state = 1;
						_dpm = AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
								_getcontextobject().RunMethod("getSystemService",
								new Object[] {_getcontextobject().GetField("DEVICE_POLICY_SERVICE")}));
						break;
					case 1:
						this.state = 10;
						if (BA.ObjectToBoolean(_dpm.RunMethod("isProfileOwnerApp", new Object[] {B4AApplication.getPackageName()}))) {
							this.state = 3;
						} else {
							this.state = 9;
						}
						break;
					case 3:
						this.state = 4;
						Common.Msgbox2Async(
								BA.ObjectToCharSequence(starter._translator._translate("Do you want to wipe and exit the workspace?")),
								BA.ObjectToCharSequence(starter._translator._translate("Confirm")),
								starter._translator._translate(""), starter._translator._translate("Cancel"), "",
								AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
								Common.Null), processBA, false);
						Common.WaitFor("", processBA, this, null);
						this.state = 11;
						return;
					case 4:
						this.state = 7;
						if (_result == DialogResponse.POSITIVE) {
							this.state = 6;
						}
						break;
					case 6:
						this.state = 7;
						_dpm.RunMethod("wipeData", new Object[] {0});
						Common.ToastMessageShow(BA.ObjectToCharSequence(starter._translator._translate("Workspace has been deleted!")), true);
						break;
					case 7:
						this.state = 10;
						break;
					case 9:
						this.state = 10;
						Common.ToastMessageShow(BA.ObjectToCharSequence(starter._translator._translate("Can't find workspace!")), true);
						break;
					case 10:
						this.state = -1;
						break;
					case 11:
						this.state = 4;
						// result[0] is the dialog response; any answer other than POSITIVE leaves
						// the profile in place.
						_result = (Integer) result[0];
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * Turns ad callbacks into B4A events named after a lower-cased prefix, for example
	 * "UnifiedNativeAd" gives unifiednativead_receivead, handled by _unifiednativead_receivead.
	 */
	public static class MyAdListener extends AdListener {
		String eventName;

		public MyAdListener(String eventName) {
			this.eventName = eventName.toLowerCase(BA.cul);
		}

		@Override
		public void onAdClosed() {
			// raiseEventFromDifferentThread hands the event to the process BA so the handler runs
			// on the main thread.
			processBA.raiseEventFromDifferentThread(null, null, 0, eventName + "_adclosed", false, null);
		}

		@Override
		public void onAdFailedToLoad(LoadAdError adError) {
			// The error is passed as its string form, the single argument of the failedtoreceivead
			// handler.
			processBA.raiseEventFromDifferentThread(null, null, 0, eventName + "_failedtoreceivead", false,
					new Object[] {String.valueOf(adError)});
		}

		@Override
		public void onAdOpened() {
			processBA.raiseEventFromDifferentThread(null, null, 0, eventName + "_adopened", false, null);
		}

		@Override
		public void onAdLoaded() {
			processBA.raiseEventFromDifferentThread(null, null, 0, eventName + "_receivead", false, null);
		}
	}
}
