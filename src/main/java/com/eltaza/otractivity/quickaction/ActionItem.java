/*
 * Immutable data for one popup entry; ActionPopup reads the package-visible fields to build a
 * TextView with the icon above the title.
 */
package com.eltaza.otractivity.quickaction;

import android.graphics.drawable.Drawable;

/**
 * One entry of an ActionPopup: the id reported on a click, a title and an icon.
 */
public class ActionItem {

	final int actionId;
	final String title;
	final Drawable icon;

	public ActionItem(int actionId, String title, Drawable icon) {
		this.actionId = actionId;
		this.title = title;
		this.icon = icon;
	}
}
