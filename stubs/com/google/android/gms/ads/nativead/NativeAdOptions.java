// Stand-in for the ads service's native-ad options: the test native ad has no ad-choices mark to place.
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {
	public static class Builder {
		public Builder setAdChoicesPlacement(int placement) {
			return this;
		}

		public NativeAdOptions build() {
			return new NativeAdOptions();
		}
	}
}
