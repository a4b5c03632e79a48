/*
 * Extends the fullscreen client to turn each JavaScript alert() into a message for an optional
 * listener, confirming the alert so no dialog appears. Console messages are shown as long toasts,
 * except errors about a fixed set of undefined player functions.
 */
package com.eltaza.SchoenerFernsehen2.web;

import android.app.Activity;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.Toast;

public final class JsAlertChromeClient extends FullscreenChromeClient {

    private JsMessageListener messageListener = null;

    /**
     * @param activity the related Activity.
     */
    public JsAlertChromeClient(Activity activity) {
        super(activity);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage cm) {
        String msg = cm.message();

        if (!msg.contains("play is not defined") && !msg.contains("pause is not defined") && !msg.contains("showVideo is not defined") &&
                !msg.contains("hideVideo is not defined") && !msg.contains("mute is not defined") && !msg.contains("unmute is not defined") &&
                !msg.contains("moveVideoUp is not defined") && !msg.contains("moveVideoDown is not defined")) {
            Toast.makeText(activity, "Javascript: " + cm.message(), Toast.LENGTH_LONG).show();
        }

        // Returning true marks every console message as handled, including the filtered ones.
        return true;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        if (this.messageListener != null) {
            this.messageListener.onMessage(message);
        }
        // The alert is confirmed even when no listener is set, so page script blocked on alert()
        // can continue.
        result.confirm();
        return true;
    }

    public void setMessageListener(JsMessageListener messageListener) {
        this.messageListener = messageListener;
    }
}
