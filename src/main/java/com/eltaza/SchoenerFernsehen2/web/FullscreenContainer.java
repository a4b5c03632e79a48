/*
 * Holds a WebView's full-screen custom view on a black background, sized and placed by whoever
 * adds it.
 */
package com.eltaza.SchoenerFernsehen2.web;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Black full-screen holder of a WebView custom view; it keeps touches from the views below.
 */
final class FullscreenContainer extends FrameLayout {

    FullscreenContainer(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    @Override
    public boolean onTouchEvent(MotionEvent evt) {
        // Returning true consumes every touch that no child took, so it never falls through to the
        // layout underneath.
        return true;
    }
}
