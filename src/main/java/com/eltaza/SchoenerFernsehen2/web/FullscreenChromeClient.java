/*
 * Shows the WebView's fullscreen video view by placing it in a container on the activity's decor
 * view, setting the window's fullscreen flag and applying the orientation the page requests.
 * Hiding reverses these steps and restores the orientation saved on show. Show stores the view,
 * container and callback in fields that hide reads later, so hide does nothing unless a show has
 * taken effect. Only one custom view can be shown at a time.
 */
package com.eltaza.SchoenerFernsehen2.web;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

public class FullscreenChromeClient extends WebChromeClient {

    /**
     * One shared instance makes both the video view and its container fill their parent.
     */
    private static final FrameLayout.LayoutParams FULLSCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    protected Activity activity = null;

    private View customView;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private int originalOrientation;
    private FrameLayout rootView;

    /**
     * @param activity the related Activity.
     */
    public FullscreenChromeClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // A second request while a view is already showing is refused at once by telling its
            // callback that the view is hidden.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }

            // Saved so onHideCustomView can restore the orientation that was in force before
            // fullscreen.
            originalOrientation = activity.getRequestedOrientation();
            FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
            fullscreenContainer = new FullscreenContainer(activity);
            fullscreenContainer.addView(view, FULLSCREEN_PARAMS);
            decorView.addView(fullscreenContainer, FULLSCREEN_PARAMS);
            customView = view;
            setFullscreen(true);
            customViewCallback = callback;
            activity.setRequestedOrientation(requestedOrientation);
        }
        // The base class is called on every SDK level. Below ICE_CREAM_SANDWICH nothing is stored,
        // so a later hide returns early.
        super.onShowCustomView(view, requestedOrientation, callback);
    }

    @Override
    public void onHideCustomView() {
        if (customView == null) {
            // not fullscreen
            return;
        }

        // setFullscreen(false) runs before customView is cleared, so it resets the custom view's
        // system UI visibility rather than rootView's.
        setFullscreen(false);
        FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
        decorView.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // customViewCallback is always set together with customView, so it is non-null here.
        // Calling it tells the WebView that the view is gone.
        customViewCallback.onCustomViewHidden();
        activity.setRequestedOrientation(originalOrientation);
    }

    /**
     * Show or hide the activity in fullscreen
     *
     * @param enabled whether to show the activity in fullscreen or not.
     */
    private void setFullscreen(boolean enabled) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        int bits = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        if (enabled) {
            winParams.flags |= bits;
        } else {
            // ANDing with the inverted mask clears only FLAG_FULLSCREEN and keeps every other
            // window flag.
            winParams.flags &= ~bits;
            if (customView != null) {
                customView.setSystemUiVisibility(View.VISIBLE);
            } else {
                rootView.setSystemUiVisibility(View.VISIBLE);
            }
        }
        // Changes to the attributes object take effect only once written back to the window.
        win.setAttributes(winParams);
    }

}
