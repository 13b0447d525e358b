// Stand-in for the analytics service: no data leaves the device; each call is only logged.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
	public static void onEvent(Context context, String event) {
		Log.i("analytics", "event " + event);
	}

	public static void onPause(Context context) {
		Log.i("analytics", "pause");
	}

	public static void onResume(Context context) {
		Log.i("analytics", "resume");
	}
}
