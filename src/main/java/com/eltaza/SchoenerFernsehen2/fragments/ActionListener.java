/*
 * Callback with no arguments; WifiDialogFragment calls it when Refresh is clicked.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

public interface ActionListener {
	void onAction();
}
