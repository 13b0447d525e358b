// Stand-in for the ads service's ad request: it carries the extras bundles given per adapter.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;

public class AdRequest {
	public final HashMap<Class<?>, Bundle> networkExtras;

	AdRequest(HashMap<Class<?>, Bundle> networkExtras) {
		this.networkExtras = networkExtras;
	}

	public static class Builder {
		private final HashMap<Class<?>, Bundle> networkExtras = new HashMap<Class<?>, Bundle>();

		public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras) {
			networkExtras.put(adapter, extras);
			return this;
		}

		public AdRequest build() {
			return new AdRequest(networkExtras);
		}
	}
}
