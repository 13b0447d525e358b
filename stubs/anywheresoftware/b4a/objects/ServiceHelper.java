// Stand-in for the runtime's service helper: an activity's layout waits until the starter service
// (the module "starter" of the app's package) has been created.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/** True when the starter runs already; else it is started, and afterStart runs once it is created. */
		public static boolean startFromActivity(Activity activity, BA ba, final Runnable afterStart, boolean unused) {
			try {
				final Class<?> starter = Class.forName(BA.packageName + ".starter");
				if (created(starter))
					return true;
				activity.startService(new Intent(activity, starter));
				BA.handler.post(new Runnable() {
					@Override
					public void run() {
						if (created(starter))
							afterStart.run();
						else
							BA.handler.postDelayed(this, 5);
					}
				});
				return false;
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
		}

		static boolean created(Class<?> starter) {
			try {
				return starter.getField("processBA").get(null) != null;
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}
}
