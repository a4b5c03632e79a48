/*
 * Runnable that writes the header, a newline and the body into the chat log view; it changes a
 * view, so it belongs on the UI thread.
 */
package com.eltaza.SchoenerFernsehen2;

 final class ChatMessageAppender implements Runnable { private final String header;
    private final String body;
    final WebSocketActivity activity;

    ChatMessageAppender(WebSocketActivity activity, String header, String body) {
        this.activity = activity;
        this.header = header;
        this.body = body;
    }

    @Override
    public void run() {
        // setText replaces the whole text, so only the latest header and body stay visible.
        activity.logView.setText(header + "\n" + body);
    }
}
