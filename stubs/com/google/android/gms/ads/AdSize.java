// Stand-in for the ads service's ad size, in dp.
package com.google.android.gms.ads;

public class AdSize {
	public final int width;
	public final int height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
