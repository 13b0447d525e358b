// Stand-in for the runtime's keywords: conversions, message boxes, toasts, starting activities,
// bitmaps, and the Wait For / Sleep / CallSubDelayed scheduling of subs.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.widget.Toast;

import java.io.InputStream;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final File File = null;
	public static final Bit Bit = null;
	public static float Density = 1f;

	public static class Bit {
		public static int Or(int a, int b) {
			return a | b;
		}

		public static int And(int a, int b) {
			return a & b;
		}
	}

	public static void LogImpl(String id, String message, int color) {
		// The id and color arguments are ignored in this stub, so a coloured log line comes out as
		// a plain info log, whereas the runtime shows the colour in the IDE's log.
		Log.i("B4A", String.valueOf(message));
	}

	public static String SmartStringFormatter(String format, Object o) {
		// The format is ignored in this stub: the value goes through String.valueOf, so a double 5
		// gives "5.0", whereas the runtime's smart strings apply the format and print "5".
		return String.valueOf(o);
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static double Max(double a, double b) {
		return Math.max(a, b);
	}

	public static int DipToCurrent(int dip) {
		return Math.round(dip * BALayout.scale);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		int width = ba.vg != null && ba.vg.getWidth() > 0 ? ba.vg.getWidth()
				: BA.applicationContext.getResources().getDisplayMetrics().widthPixels;
		return Math.round(width * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		int height = ba.vg != null && ba.vg.getHeight() > 0 ? ba.vg.getHeight()
				: BA.applicationContext.getResources().getDisplayMetrics().heightPixels;
		return Math.round(height * percent / 100);
	}

	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Starts an Intent, or the activity of a module class, from the current activity when there is one. */
	public static void StartActivity(BA ba, Object activity) {
		Intent intent = activity instanceof Intent ? (Intent) activity : new Intent(BA.applicationContext, (Class<?>) activity);
		Activity current = ba.currentActivity();
		if (current != null) {
			current.startActivity(intent);
		} else {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			BA.applicationContext.startActivity(intent);
		}
	}

	public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		Msgbox2Async(message, title, BA.applicationContext.getString(android.R.string.ok), "", "", null, ba, true);
	}

	/** Buttons whose text is empty do not show. A button raises msgbox_result with its DialogResponse. */
	public static void Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
			String negative, CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				ba.raiseEventFromUI(dialog, "msgbox_result", which);
			}
		};
		Activity activity = ba.currentActivity();
		AlertDialog.Builder b = new AlertDialog.Builder(activity).setMessage(message).setTitle(title)
				.setPositiveButton(positive, listener).setNeutralButton(cancel, listener)
				.setNegativeButton(negative, listener).setCancelable(cancelable);
		if (icon != null && icon.IsInitialized())
			b.setIcon(new BitmapDrawable(activity.getResources(), icon.getObject()));
		Msgbox.show(b.create());
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
		ba.addWaiter(event, rs, senderFilter);
	}

	public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
		BA.handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				ba.resume(rs, null);
			}
		}, milliseconds);
	}

	public static void CallSubDelayed(final BA ba, Object module, final String sub) {
		// The module argument is ignored in this stub: the sub is raised among ba's own subs, not
		// in the given module as the runtime's CallSubDelayed does.
		ba.raiseEventFromUI(null, sub);
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		InputStream in = File.OpenInput(dir, fileName);
		try {
			b.setObject(BitmapFactory.decodeStream(in));
		} finally {
			in.close();
		}
		return b;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height,
			boolean keepAspectRatio) throws Exception {
		Bitmap original = LoadBitmap(dir, fileName).getObject();
		if (keepAspectRatio) {
			float s = Math.min((float) width / original.getWidth(), (float) height / original.getHeight());
			width = Math.round(original.getWidth() * s);
			height = Math.round(original.getHeight() * s);
		}
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.setObject(Bitmap.createScaledBitmap(original, width, height, true));
		return b;
	}
}
