/*
 * Holds one constant int, assigned once in the static initializer.
 */
package com.eltaza.otrtvpilot;

public final class ResourceIds {

	public static final int resourceId;

	static {
		resourceId = 2131099651;
	}

}
