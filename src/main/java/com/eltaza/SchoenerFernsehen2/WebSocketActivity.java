/*
 * Test screen for the chat socket: onCreate wires the input field and send button to listeners,
 * builds the client from ApiConstants.chat() with a ChatSocketListener, and logs an IOException
 * from client.a(); onDestroy calls client.b(). Lines from any thread reach the log through
 * appendLog.
 */
package com.eltaza.SchoenerFernsehen2;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.a.a.a.b;
import com.eltaza.net.ApiConstants;

import java.io.IOException;

/**
 * Chat socket test screen: connects, joins the test room, sends the input on Enter or the send
 * button, and logs every event.
 */
public class WebSocketActivity extends Activity {

	b client = null;
	EditText inputView = null;
	TextView logView = null;

	/** Text the log shows once the appenders posted so far have run. */
	private String log = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.websocket);
		inputView = (EditText) findViewById(R.id.ws_in);
		logView = (TextView) findViewById(R.id.ws_out);
		inputView.setOnKeyListener(new ChatEnterKeyListener(this));
		findViewById(R.id.ws_send).setOnClickListener(new ChatSendClickListener(this));

		client = new b(ApiConstants.chat(), new ChatSocketListener(this));
		try {
			client.a();
		} catch (IOException e) {
			appendLog(e.toString());
		}
	}

	@Override
	protected void onDestroy() {
		// client is assigned only in onCreate, so this call depends on onCreate having run.
		client.b();
		super.onDestroy();
	}

	/**
	 * Socket callbacks come off the UI thread, so the line is appended there.
	 */
	final synchronized void appendLog(String line) {
		// The appender gets the log as it was before this line, and the field is extended
		// afterwards; synchronized keeps the two steps paired when callbacks overlap. Example: log
		// "" and line "x" leave "\nx", so the text always starts with a newline.
		runOnUiThread(new ChatMessageAppender(this, log, line));
		log = log + "\n" + line;
	}
}
