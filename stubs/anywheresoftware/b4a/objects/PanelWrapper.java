// Stand-in for the runtime's panel: a view group whose children are placed absolutely.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.collections.List;

public class PanelWrapper extends ViewWrapper<ViewGroup> implements BA.IterableList {
	@Override
	protected ViewGroup createView(Context context) {
		return new BALayout(context);
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}

	@Override
	public int getSize() {
		return getObject().getChildCount();
	}

	@Override
	public Object Get(int index) {
		return getObject().getChildAt(index);
	}

	public BA.IterableList GetAllViewsRecursive() {
		List views = new List();
		views.Initialize();
		addAll(getObject(), views);
		return views;
	}

	private static void addAll(ViewGroup group, List views) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View v = group.getChildAt(i);
			views.Add(v);
			if (v instanceof ViewGroup)
				addAll((ViewGroup) v, views);
		}
	}
}
