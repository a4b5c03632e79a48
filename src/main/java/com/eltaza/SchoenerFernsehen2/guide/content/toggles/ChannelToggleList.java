package com.eltaza.SchoenerFernsehen2.guide.content.toggles;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Class ChannelToggleList holds a list of channel toggles. */
public final class ChannelToggleList {
    /** List of channel toggles. */
    private ArrayList toggles = null;

    /** Constructor. */
    public ChannelToggleList() {
        toggles = new ArrayList();
    }

    /**
     * Parse a JSON array string.
     * @param jsonStr JSON array string
     * @return Parsed list
     * @throws JSONException if the string is not a JSON array
     */
    public static ChannelToggleList parse(final String jsonStr) throws JSONException {
        // Throws only when the whole string is not a JSON array. Bad items are skipped.
        return parseArray(new JSONArray(jsonStr));
    }

    /** Parse each channel item from an array. */
    private static ChannelToggleList parseArray(final JSONArray jsonArray) {
        ChannelToggleList list = new ChannelToggleList();
        for (int i = 0; i < jsonArray.length(); ++i) {
            // A non-object item is skipped. A partial object still yields a toggle with defaults
            // for the fields that could not be read.
            try {
                ChannelToggle channelToggle = ChannelToggle.fromJson(jsonArray.getJSONObject(i));
                list.add(channelToggle);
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
        // Writes name and enabled, the same keys that ChannelToggle.fromJson reads.
        JSONArray jArr = new JSONArray();
        Iterator i = toggles.iterator();
        while (i.hasNext()) {
            ChannelToggle toggle = (ChannelToggle) i.next();
            try {
                JSONObject jObj = new JSONObject()
                        .put("name", toggle.getName())
                        .put("enabled", toggle.isEnabled());
                jArr.put(jObj);
            } catch (JSONException exc) {
                // Skip entry
            }
        }
        return jArr;
    }

    /**
     * Get the channels toggle.
     * @return ArrayList Channel toggles
     */
    public ArrayList getToggles() {
        // Returns the field itself, so changes made through it alter what toJson writes.
        return toggles;
    }

    /**
     * Set the channels toggle.
     * @param aToggles Channel toggles
     */
    public void setToggles(final ArrayList aToggles) {
        // Keeps the given list itself, not a copy. A null list makes add and toJson throw.
        toggles = aToggles;
    }

    /** @param toggle Channel toggle */
    public void add(final ChannelToggle toggle) {
        // Names are not checked, so the same channel can be added twice.
        toggles.add(toggle);
    }
}
