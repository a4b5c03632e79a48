package com.eltaza.SchoenerFernsehen2.components;

/**
 * A helper class that runs javascript playback pause function in a {@link SFWebView}.
 */
final class PauseRunnable implements Runnable {

    /**
     * Reference to the webview that should be paused
     */
    final SFWebView webView;


    PauseRunnable(SFWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void run() {
        // Evaluated in whatever page is loaded at run time. On the blank page, pause() is
        // undefined and nothing happens.
        webView.loadUrl("javascript:pause()");
    }

}
