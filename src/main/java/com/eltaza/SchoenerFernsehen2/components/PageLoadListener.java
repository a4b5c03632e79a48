/*
 * Callback pair a caller implements to hear when a web page starts and finishes loading.
 */
package com.eltaza.SchoenerFernsehen2.components;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface PageLoadListener {

    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);

}
