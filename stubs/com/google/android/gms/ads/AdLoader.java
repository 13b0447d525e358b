// Stand-in for the ads service's native-ad loader: no ad network is reached. loadAd serves one plain
// test ad (headline, body and call to action, with no icon, video or images) to the native-ad
// listener, then tells the ad listener that it loaded.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
	private final Builder builder;

	AdLoader(Builder builder) {
		this.builder = builder;
	}

	public void loadAd(AdRequest request) {
		if (builder.nativeListener != null)
			builder.nativeListener.onNativeAdLoaded(new NativeAd("Test ad", "A test ad from the ads stand-in.", "Open"));
		if (builder.adListener != null)
			builder.adListener.onAdLoaded();
	}

	public static class Builder {
		NativeAd.OnNativeAdLoadedListener nativeListener;
		AdListener adListener;

		public Builder(Context context, String adUnitId) {
		}

		public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
			nativeListener = listener;
			return this;
		}

		public Builder withAdListener(AdListener listener) {
			adListener = listener;
			return this;
		}

		public Builder withNativeAdOptions(NativeAdOptions options) {
			return this;
		}

		public AdLoader build() {
			return new AdLoader(this);
		}
	}
}
