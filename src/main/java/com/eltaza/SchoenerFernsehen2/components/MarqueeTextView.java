/*
 * Keeps a TextView marquee scrolling without real focus unless the disable-marquee preference is
 * set: isFocused reports true, and focus-loss events never reach TextView.
 */
package com.eltaza.SchoenerFernsehen2.components;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

import com.eltaza.SchoenerFernsehen2.preferences.AppPreferences;

public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Only focus gains are passed on; losses are dropped.
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean focused) {
        if (focused) {
            super.onWindowFocusChanged(focused);
        }
    }

    @Override
    public boolean isFocused() {
        // Preferences are loaded on every isFocused call, so a changed setting applies at the next
        // check.
        if (AppPreferences.load(getContext()).getDisableMarquee()) {
            return super.isFocused();
        }
        return true;
    }
}
