/*
 * When run, calls the page's javascript play() in the held player view; showVideo posts it.
 */
package com.eltaza.SchoenerFernsehen2.components;

final class PlayRunnable implements Runnable {

    final SFWebView webView;

    PlayRunnable(SFWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void run() {
        webView.loadUrl("javascript:play()");
    }

}
