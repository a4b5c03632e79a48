/*
 * When run, calls the page's javascript unmute() in the held view; toggleMute posts it when
 * unmuting.
 */
package com.eltaza.SchoenerFernsehen2.components;

final class UnmuteRunnable implements Runnable {

    final SFWebView webView;

    UnmuteRunnable(SFWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void run() {
        webView.loadUrl("javascript:unmute()");
    }

}
