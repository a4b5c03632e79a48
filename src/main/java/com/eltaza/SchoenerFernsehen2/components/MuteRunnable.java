/*
 * When run, calls the page's javascript mute() in the held player view; toggleMute posts it.
 */
package com.eltaza.SchoenerFernsehen2.components;

final class MuteRunnable implements Runnable {

    final SFWebView webView;

    MuteRunnable(SFWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void run() {
        webView.loadUrl("javascript:mute()");
    }

}
