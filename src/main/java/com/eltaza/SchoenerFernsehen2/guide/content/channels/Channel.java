package com.eltaza.SchoenerFernsehen2.guide.content.channels;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class Channel is a wrapper for a Channel in JSON.
 */
public final class Channel {
    /** Name of the channel. */
    private String name = null;

    /** Stream id of the channel. */
    private String stream = null;

    /** Timestamp of the channel. */
    private long timestamp = 0;

    /** Constructor. */
    public Channel() {
        // A null name and stream and a timestamp of 0 are the values fromJson leaves for fields it
        // cannot read.
        name = null;
        stream = null;
        timestamp = 0;
    }

    /**
     * Parse JSON object into Channel
     * @param obj JSON object
     * @return Parsed Channel
     */
    public static Channel fromJson(final JSONObject obj) {
        Channel channel = new Channel();

        // Fields are read in the order name, stream, timestamp. The first missing or mistyped
        // field stops the reading. An object lacking stream therefore keeps its name, with a null
        // stream and timestamp 0. This method never throws.
        try {
            channel.name = obj.getString("name");
            channel.stream = obj.getString("stream");
            channel.timestamp = obj.getLong("timestamp");
        } catch (JSONException exc) {
            // Keep the fields read so far
        }
        return channel;
    }

    /**
     * Get channel name.
     * @return String
     */
    public String getName() {
        return name;
    }

    /**
     * Set channel name.
     * @param aName String
     */
    public void setName(final String aName) {
        name = aName;
    }

    /**
     * Get channel stream id.
     * @return String
     */
    public String getStream() {
        return stream;
    }

    /**
     * Set channel stream id.
     * @param aStream String
     */
    public void setStream(final String aStream) {
        stream = aStream;
    }

    /**
     * Get channel timestamp.
     * @return long
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Set channel timestamp.
     * @param aTimestamp long
     */
    public void setTimestamp(final long aTimestamp) {
        timestamp = aTimestamp;
    }
}
