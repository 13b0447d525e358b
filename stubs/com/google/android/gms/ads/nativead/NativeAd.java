// Stand-in for the ads service's native ad: texts only; it has no icon, no video and no images.
package com.google.android.gms.ads.nativead;

import java.util.Collections;
import java.util.List;

public class NativeAd {
	private final String headline, body, callToAction;

	public NativeAd(String headline, String body, String callToAction) {
		this.headline = headline;
		this.body = body;
		this.callToAction = callToAction;
	}

	public interface OnNativeAdLoadedListener {
		void onNativeAdLoaded(NativeAd ad);
	}

	public static class MediaContent {
		public Object getVideoController() {
			return null;
		}
	}

	public String getHeadline() {
		return headline;
	}

	public String getBody() {
		return body;
	}

	public String getCallToAction() {
		return callToAction;
	}

	public Object getIcon() {
		return null;
	}

	public List<Object> getImages() {
		return Collections.emptyList();
	}

	public MediaContent getMediaContent() {
		return new MediaContent();
	}
}
