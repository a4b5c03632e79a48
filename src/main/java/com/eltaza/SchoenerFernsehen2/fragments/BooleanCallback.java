/*
 * Callback receiving a single boolean whenever some watched state changes.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

public interface BooleanCallback {
	public void onStateChanged(boolean value);
}
