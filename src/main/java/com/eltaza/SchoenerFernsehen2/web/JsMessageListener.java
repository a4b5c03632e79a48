/*
 * Receives one text message at a time from page script, such as an alert's text.
 */
package com.eltaza.SchoenerFernsehen2.web;

public interface JsMessageListener {

    void onMessage(String message);

}
