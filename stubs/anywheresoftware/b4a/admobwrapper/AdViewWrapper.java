// Stand-in for the ads library's wrappers: no ad network is reached. The banner is a placeholder
// that shows the word "Ad"; the interstitial is ready once loaded and shows a placeholder dialog;
// mobile ads are ready at once.
package anywheresoftware.b4a.admobwrapper;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<TextView> {
	static TextView placeholder(Context context, int background, int text) {
		TextView view = new TextView(context);
		view.setText("Ad");
		view.setGravity(Gravity.CENTER);
		view.setBackgroundColor(background);
		view.setTextColor(text);
		return view;
	}

	public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
		setObject(placeholder(ba.context, 0xFFFFE082, 0xFF000000));
		innerInitialize(ba, eventName.toLowerCase(BA.cul));
	}

	public void LoadAdWithBuilder(AdRequestBuilderWrapper builder) {
		// The request builder is ignored and ReceiveAd always fires in this stub, whereas the
		// library's AdView can also raise FailedToReceiveAd when no ad arrives.
		ba.raiseEventFromUI(getObject(), eventName + "_receivead");
	}

	public static class AdRequestBuilderWrapper extends AbsObjectWrapper<AdRequest.Builder> {
	}

	public static class MobileAdsWrapper {
		public Object Initialize(BA ba) {
			ba.raiseEventFromUI(this, "mobileads_ready");
			return this;
		}
	}

	public static class InterstitialAdWrapper {
		private BA ba;
		private String eventName;
		private boolean ready;

		public void Initialize(BA ba, String eventName, String adUnitId) {
			this.ba = ba;
			this.eventName = eventName.toLowerCase(BA.cul);
		}

		public boolean IsInitialized() {
			return ba != null;
		}

		public void LoadAd(BA ba) {
			ready = true;
			ba.raiseEventFromUI(this, eventName + "_receivead");
		}

		public boolean getReady() {
			return ready;
		}

		public void Show(final BA ba) {
			ready = false;
			Dialog dialog = new Dialog(ba.currentActivity());
			dialog.setContentView(placeholder(dialog.getContext(), 0xFF37474F, 0xFFFFFFFF));
			dialog.setOnDismissListener(d -> ba.raiseEventFromUI(this, eventName + "_adclosed"));
			dialog.show();
			ba.raiseEventFromUI(this, eventName + "_adopened");
		}
	}
}
