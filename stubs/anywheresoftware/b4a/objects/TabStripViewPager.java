// Stand-in for the runtime's tab strip with pages: a strip of tabs (the field tabStrip, whose field
// tabsContainer holds one TextView per page) above the pages; a tab's click shows its page and raises
// `<name>_pageselected` with the page's index. The shown page's tab is white on the grey strip.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

public class TabStripViewPager extends ViewWrapper<TabStripViewPager.Pager> {
	private static final int SELECTED = 0xFFFFFFFF;

	public static class Pager extends LinearLayout {
		public final Strip tabStrip;
		final FrameLayout pages;
		int current;

		Pager(Context context) {
			super(context);
			setOrientation(VERTICAL);
			tabStrip = new Strip(context);
			tabStrip.setBackgroundColor(0xFFE0E0E0);
			addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, Common.DipToCurrent(48)));
			pages = new FrameLayout(context);
			addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		}
	}

	public static class Strip extends HorizontalScrollView {
		public final LinearLayout tabsContainer;

		Strip(Context context) {
			super(context);
			tabsContainer = new LinearLayout(context);
			addView(tabsContainer);
		}
	}

	@Override
	protected Pager createView(Context context) {
		return new Pager(context);
	}

	public void LoadLayout(String layout, CharSequence title) throws Exception {
		Pager pager = getObject();
		final int index = pager.pages.getChildCount();
		BALayout page = new BALayout(pager.getContext());
		page.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
		pager.pages.addView(page, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		TextView tab = new TextView(pager.getContext());
		tab.setText(title);
		tab.setGravity(Gravity.CENTER);
		tab.setBackgroundColor(index == 0 ? SELECTED : 0);
		tab.setPadding(Common.DipToCurrent(16), 0, Common.DipToCurrent(16), 0);
		tab.setOnClickListener(v -> select(index));
		pager.tabStrip.tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		ActivityWrapper.loadLayout(page, getWidth(), getHeight() - pager.tabStrip.getLayoutParams().height, layout, ba);
	}

	/**
	 * Pages here change only through a tab's click and switch at once, unlike the runtime's tab
	 * strip, whose pages can also be changed by swiping.
	 */
	void select(int index) {
		Pager pager = getObject();
		if (index == pager.current)
			return;
		for (int i = 0; i < pager.pages.getChildCount(); i++) {
			pager.pages.getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
			pager.tabStrip.tabsContainer.getChildAt(i).setBackgroundColor(i == index ? SELECTED : 0);
		}
		pager.current = index;
		ba.raiseEvent(pager, eventName + "_pageselected", index);
	}
}
