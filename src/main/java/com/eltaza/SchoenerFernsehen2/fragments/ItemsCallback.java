/*
 * Callback handing over a finished, untyped list of items.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import java.util.ArrayList;

public interface ItemsCallback {
	void onItemsReady(ArrayList items);
}
