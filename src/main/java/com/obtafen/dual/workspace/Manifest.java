/*
 * Holds the fully qualified name of the app's dynamic-receiver permission as a constant.
 */
package com.obtafen.dual.workspace;

public final class Manifest {
	public static final class permission {
		public static final String DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION = "com.obtafen.dual.workspace.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
	}
}
