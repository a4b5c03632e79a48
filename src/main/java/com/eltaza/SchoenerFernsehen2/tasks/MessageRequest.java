package com.eltaza.SchoenerFernsehen2.tasks;

import com.eltaza.SchoenerFernsehen2.cache.ValueProvider;
import com.eltaza.SchoenerFernsehen2.data.json.StreamInfo;
import com.eltaza.net.RetryListener;

import org.apache.http.Header;

/**
 * Fetches the raw message JSON for one StreamInfo when the cache needs a fresh value.
 */
final class MessageRequest implements ValueProvider {
    final MessagesTask task;

    MessageRequest(MessagesTask task, StreamInfo message){
        this.task = task;
        this.message = message;
    }

    private final StreamInfo message;

    @Override
    public String getValue() {
        // The fields go into the path unencoded, in this order, each followed by "/". A null field
        // becomes the text "null".
        return task.api.get("http://streamhub.example/messages/get/" +
                        message.getTitle() + "/" +
                        message.getSubtitle() + "/" +
                        message.getDescription() + "/" +
                        message.getImageUrl() + "/" +
                        message.getStartTime() + "/" +
                        message.getEndTime() + "/",
                (Header[]) null, (RetryListener) null).getBody();
    }
}
