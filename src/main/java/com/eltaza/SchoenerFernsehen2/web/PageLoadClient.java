/*
 * Keeps every link navigation inside the same web view and forwards page start and finish events
 * to an optional PageLoadListener. A start/finish state pair ensures the listener hears at most
 * one finish per start, even when the WebView reports a page finished more than once.
 */
package com.eltaza.SchoenerFernsehen2.web;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.eltaza.SchoenerFernsehen2.components.PageLoadListener;
import com.eltaza.SchoenerFernsehen2.components.SFWebView;

import java.lang.ref.WeakReference;

public final class PageLoadClient extends WebViewClient {

    /**
     * Held weakly so this client does not keep a finished activity alive. Once the activity is
     * collected, link loads are skipped.
     */
    protected WeakReference activityRef = null;

    private final int startState = 1;
    private final int finishState = 2;
    private int pageState;
    private PageLoadListener pageListener = null;

    public PageLoadClient(Activity activity) {
        activityRef = new WeakReference<Activity>(activity);
    }

    public void setPageListener(PageLoadListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            Activity activity = (Activity) activityRef.get();
            if (activity != null) {
                // The cast expects this client to be set on an SFWebView. A failed cast is a
                // RuntimeException and is swallowed, while true is still returned.
                SFWebView wv = (SFWebView) view;
                wv.loadUrl(url);
            }
        } catch (RuntimeException ignored) {
        }
        // Returning true tells the WebView the navigation was handled here, so it does not load
        // the address itself.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        pageState = startState;
        if (this.pageListener != null) {
            this.pageListener.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // A finish is reported once for each start seen.
        if (pageState == startState) {
            // Example: the sequence start, finish, finish passes only the first finish on. A new
            // start re-arms it.
            pageState = finishState;
            if (this.pageListener != null) {
                this.pageListener.onPageFinished(view, url);
            }
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

}
