// Stand-in for the ads service's native-ad options: where the ad-choices mark goes.
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {
	public final int adChoicesPlacement;

	NativeAdOptions(int adChoicesPlacement) {
		this.adChoicesPlacement = adChoicesPlacement;
	}

	public static class Builder {
		private int adChoicesPlacement;

		public Builder setAdChoicesPlacement(int placement) {
			adChoicesPlacement = placement;
			return this;
		}

		public NativeAdOptions build() {
			return new NativeAdOptions(adChoicesPlacement);
		}
	}
}
