// Stand-in for the ads service's native-ad view: the app lays out the ad's views in it and registers
// them with the ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;

import anywheresoftware.b4a.BALayout;

public class NativeAdView extends BALayout {
	public View headlineView, bodyView, callToActionView, iconView;
	public MediaView mediaView, imageView;
	public NativeAd nativeAd;

	public NativeAdView(Context context) {
		super(context);
	}

	public void setHeadlineView(View view) {
		headlineView = view;
	}

	public void setBodyView(View view) {
		bodyView = view;
	}

	public void setCallToActionView(View view) {
		callToActionView = view;
	}

	public void setIconView(View view) {
		iconView = view;
	}

	public void setMediaView(MediaView view) {
		mediaView = view;
	}

	public void setImageView(MediaView view) {
		imageView = view;
	}

	public void setNativeAd(NativeAd ad) {
		nativeAd = ad;
	}
}
