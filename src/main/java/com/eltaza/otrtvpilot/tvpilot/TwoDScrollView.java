/*
 * FrameLayout with the three standard view constructors, so it can be built in code or inflated
 * from XML with or without a style.
 */
package com.eltaza.otrtvpilot.tvpilot;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame that scrolls its content both horizontally and vertically.
 */
public class TwoDScrollView extends FrameLayout {

	public TwoDScrollView(Context context) {
		super(context);
	}

	public TwoDScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TwoDScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Moves the content by pixel offsets through View.scrollBy; positive values scroll right and
	 * down.
	 */
	final void scrollByDelta(int dx, int dy) {
		scrollBy(dx, dy);
	}
}
