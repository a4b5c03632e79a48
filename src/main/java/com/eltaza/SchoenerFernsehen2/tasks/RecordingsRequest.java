/*
 * Fetches the recordings JSON body for the first channel in the array, addressed by channel name.
 * TimedValueCache calls it when RecordingsTask needs fresh data. A ToastRetryListener on the
 * task's activity is passed to the request.
 */
package com.eltaza.SchoenerFernsehen2.tasks;

import com.eltaza.SchoenerFernsehen2.util.ValueProvider;
import com.eltaza.SchoenerFernsehen2.guide.Channel;
import com.eltaza.net.ApiConstants;
import com.eltaza.net.ApiIOException;
import com.eltaza.net.RetryLimitException;
import com.eltaza.net.ToastRetryListener;

import java.io.IOException;

import java.net.URLEncoder;

final class RecordingsRequest implements ValueProvider {
    final RecordingsTask task;

    RecordingsRequest(RecordingsTask task, Channel[] channels){
        this.task = task;
        this.channels = channels;
    }

    private final Channel[] channels;

    @Override
    public String getValue() throws IOException, RetryLimitException, ApiIOException {
        // The one-argument URLEncoder.encode uses the platform default charset.
        return task.api.get(
                ApiConstants.streamhub() + "channel/get_recordings/" + URLEncoder.encode(channels[0].getChannelName()),
                null,
                new ToastRetryListener(task.activity)).getBody();
    }
}
