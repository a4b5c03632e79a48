/*
 * Connection callback plus methods for a loaded list or none.
 */
package com.eltaza.SchoenerFernsehen2.tasks;

import com.eltaza.net.ConnectionCallback;

import java.util.ArrayList;

public interface ItemsListener extends ConnectionCallback {
	void onItems(ArrayList items);

	void onEmpty();
}
