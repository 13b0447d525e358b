// Stand-in for the runtime's activity object, and its layout loader. A layout is the asset
// "<name>.json": an array of views [name, left, top, width, height, props?], the four numbers in
// percent of the parent. Each view goes into the module's field `_<name>`, whose type tells what it
// is; a view wrapper is made by Initialize(ba, name), so its events go to `<name>_...`, and takes the
// props "Color" (background) and "Text". Any other type is a custom view: it gets a panel of its size
// as base, then its `_initialize` and `_designercreateview` with the props.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Scanner;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	public ActivityWrapper(BA ba, String eventName) {
		reinitializeForShell(ba, eventName);
	}

	public void reinitializeForShell(BA ba, String eventName) {
		setObject(ba.vg);
		innerInitialize(ba, eventName.toLowerCase(BA.cul));
	}

	public void LoadLayout(String layout, BA ba) throws Exception {
		loadLayout(getObject(), getWidth(), getHeight(), layout, ba);
	}

	public void AddMenuItem(CharSequence title, String eventName) {
		((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, null, eventName, false));
	}

	public void Finish() {
		ba.activity.finish();
	}

	public void setTitle(CharSequence title) {
		ba.activity.setTitle(title);
	}

	public IntentWrapper GetStartingIntent() {
		IntentWrapper intent = new IntentWrapper();
		intent.setObject(ba.activity.getIntent());
		return intent;
	}

	static void loadLayout(ViewGroup parent, int width, int height, String layout, BA ba) throws Exception {
		InputStream in = File.OpenInput(File.getDirAssets(), layout + ".json");
		JSONArray views = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
		in.close();
		Object module = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
		for (int i = 0; i < views.length(); i++) {
			JSONArray v = views.getJSONArray(i);
			String name = v.getString(0);
			ViewGroup.LayoutParams lp = BALayout.params(width * v.getInt(1) / 100, height * v.getInt(2) / 100,
					width * v.getInt(3) / 100, height * v.getInt(4) / 100);
			JSONObject props = v.length() > 5 ? v.getJSONObject(5) : new JSONObject();
			Field field = module.getClass().getField("_" + name.toLowerCase(BA.cul));
			Object view = field.get(module) != null ? field.get(module) : field.getType().newInstance();
			if (view instanceof ViewWrapper) {
				ViewWrapper<?> vw = (ViewWrapper<?>) view;
				vw.Initialize(ba, name);
				parent.addView(vw.getObject(), lp);
				if (props.has("Color"))
					vw.setColor(props.getInt("Color"));
				if (props.has("Text"))
					((TextViewWrapper<?>) vw).setText(props.getString("Text"));
			} else {
				PanelWrapper base = new PanelWrapper();
				base.Initialize(ba, "");
				parent.addView(base.getObject(), lp);
				Map map = new Map();
				map.Initialize();
				for (Iterator<String> k = props.keys(); k.hasNext(); ) {
					String key = k.next();
					map.Put(key, props.get(key));
				}
				view.getClass().getMethod("_initialize", BA.class, Object.class, String.class).invoke(view, ba, module, name);
				view.getClass().getMethod("_designercreateview", Object.class, LabelWrapper.class, Map.class)
						.invoke(view, base.getObject(), new LabelWrapper(), map);
			}
			field.set(module, view);
		}
	}
}
