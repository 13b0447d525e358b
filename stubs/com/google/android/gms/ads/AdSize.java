// Stand-in for the ads service's ad size, in dp: the placeholder banner is sized by the view that holds it.
package com.google.android.gms.ads;

public class AdSize {
	public AdSize(int width, int height) {
	}
}
