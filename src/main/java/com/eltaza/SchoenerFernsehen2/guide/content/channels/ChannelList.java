package com.eltaza.SchoenerFernsehen2.guide.content.channels;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class ChannelList holds a list of channels.
 */
public final class ChannelList {
    /** List of channels. */
    private ArrayList channels = null;

    /** Constructor. */
    public ChannelList() {
        channels = new ArrayList();
    }

    /**
     * Parse a JSON array string.
     * @param jsonStr JSON array string
     * @return Parsed list
     * @throws JSONException if the string is not a JSON array
     */
    public static ChannelList parse(final String jsonStr) throws JSONException {
        // Throws only when the whole string is not a JSON array. Bad items inside the array are
        // skipped by parseArray.
        return parseArray(new JSONArray(jsonStr));
    }

    /** Parse each channel item from an array. */
    private static ChannelList parseArray(final JSONArray jsonArray) {
        ChannelList list = new ChannelList();
        for (int i = 0; i < jsonArray.length(); ++i) {
            try {
                // getJSONObject throws for a non-object item, which is then skipped. An object
                // with missing fields still yields a Channel, because fromJson keeps the fields it
                // has read.
                Channel channel = Channel.fromJson(jsonArray.getJSONObject(i));
                list.channels.add(channel);
            } catch (JSONException exc) {
                // Skip entry
            }
        }
        return list;
    }

    /**
     * @return list of channels converted to a JSON array
     */
    public JSONArray toJson() {
        // Writes name, stream and timestamp, the same keys that fromJson reads.
        JSONArray jArr = new JSONArray();
        Iterator i = channels.iterator();
        while (i.hasNext()) {
            Channel ch = (Channel) i.next();
            try {
                JSONObject jObj = new JSONObject()
                        .put("name", ch.getName())
                        .put("stream", ch.getStream())
                        .put("timestamp", ch.getTimestamp());
                jArr.put(jObj);
            } catch (JSONException exc) {
                // Skip entry
            }
        }
        return jArr;
    }

    /**
     * Get the channels list.
     * @return ArrayList Custom channel list
     */
    public ArrayList<Channel> getChannels() {
        // Returns the field itself, so changes made through it alter what toJson writes.
        return channels;
    }
}
