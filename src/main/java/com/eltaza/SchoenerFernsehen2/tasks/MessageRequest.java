package com.eltaza.SchoenerFernsehen2.tasks;

import com.eltaza.SchoenerFernsehen2.util.ValueProvider;
import com.eltaza.SchoenerFernsehen2.data.json.MessageQuery;
import com.eltaza.net.ApiConstants;
import com.eltaza.net.ApiIOException;
import com.eltaza.net.RetryLimitException;

import java.io.IOException;
import java.net.URLEncoder;

/**
 * Fetches the raw message JSON for one MessageQuery when the cache needs a fresh value.
 */
final class MessageRequest implements ValueProvider {
    final MessagesTask task;

    MessageRequest(MessagesTask task, MessageQuery message){
        this.task = task;
        this.message = message;
    }

    private final MessageQuery message;

    @Override
    public String getValue() throws IOException, RetryLimitException, ApiIOException {
        // The fields go into the path URL-encoded, in this order, each followed by "/". A null
        // field becomes the text "null".
        return task.api.get(ApiConstants.streamhub() + "messages/get/" +
                        URLEncoder.encode(String.valueOf(message.getLastChecked()), "UTF-8") + "/" +
                        URLEncoder.encode(String.valueOf(message.getLanguage()), "UTF-8") + "/" +
                        URLEncoder.encode(String.valueOf(message.getStation()), "UTF-8") + "/" +
                        URLEncoder.encode(String.valueOf(message.getAppCode()), "UTF-8") + "/" +
                        URLEncoder.encode(String.valueOf(message.getUserName()), "UTF-8") + "/" +
                        URLEncoder.encode(String.valueOf(message.getAppVersion()), "UTF-8") + "/",
                null, null).getBody();
    }
}
