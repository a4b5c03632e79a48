package com.eltaza.SchoenerFernsehen2.tasks;

import com.eltaza.SchoenerFernsehen2.data.json.ServerMessage;
import com.eltaza.net.ConnectionCallback;

import java.util.ArrayList;

/**
 * Receives the messages parsed for one MessageQuery at a time.
 */
public interface MessagesListener extends ConnectionCallback {
	void onMessagesLoaded(ArrayList<ServerMessage> messages);
}
