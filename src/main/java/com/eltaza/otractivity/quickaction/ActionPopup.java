/*
 * A focusable PopupWindow whose only content is one LinearLayout. addItem appends a styled
 * TextView for each item, with its own click listener that knows the item's position, and show
 * drops the window below the anchor. The item listener lives on the popup and is read at click
 * time, so it may be set before or after the items are added.
 */
package com.eltaza.otractivity.quickaction;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Popup of ActionItems shown below an anchor view; a click on an item reports its position and id
 * to the listener, then closes the popup. Orientation 0 lays the items out in a row, 1 in a column.
 */
public class ActionPopup extends PopupWindow {

	public interface OnActionItemClickListener {
		void onItemClick(ActionPopup source, int pos, int actionId);
	}

	/**
	 * Holds the item views in the order they were added; its child count gives the next position.
	 */
	private final LinearLayout track;

	/**
	 * Package-visible so ActionItemClickListener can read it; when it is null a click only closes
	 * the popup.
	 */
	OnActionItemClickListener listener = null;

	public ActionPopup(Context context, int orientation) {
		super(context);
		track = new LinearLayout(context);
		// The value goes straight to LinearLayout.setOrientation, matching its HORIZONTAL and
		// VERTICAL constants.
		track.setOrientation(orientation);
		setContentView(track);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// PopupWindow needs a non-null background to handle touches outside it; this one is dark
		// grey at alpha 230 of 255, about 90 percent opaque.
		setBackgroundDrawable(new ColorDrawable(Color.argb(230, 32, 32, 32)));
		// Focusable lets the popup take key events, so Back closes it.
		setFocusable(true);
		setOutsideTouchable(true);
	}

	public void addItem(ActionItem item) {
		TextView view = new TextView(track.getContext());
		view.setText(item.title);
		view.setTextColor(Color.WHITE);
		view.setGravity(Gravity.CENTER);
		// Padding is in raw pixels, not density-independent units.
		view.setPadding(12, 8, 12, 8);
		view.setCompoundDrawablesWithIntrinsicBounds(null, item.icon, null, null);
		view.setClickable(true);
		// The child count before addView is this item's zero-based position, so the third item
		// added reports 2.
		view.setOnClickListener(new ActionItemClickListener(this, track.getChildCount(), item.actionId));
		track.addView(view);
	}

	public void setItemActionListener(OnActionItemClickListener listener) {
		this.listener = listener;
	}

	public void show(View anchor) {
		showAsDropDown(anchor);
	}
}
