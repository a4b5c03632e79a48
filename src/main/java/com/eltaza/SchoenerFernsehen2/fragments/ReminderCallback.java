/*
 * Two answers a reminder dialog can give: accept, or open settings.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

public interface ReminderCallback {

	void onAccept();
	
	void onOpenSettings();
}
