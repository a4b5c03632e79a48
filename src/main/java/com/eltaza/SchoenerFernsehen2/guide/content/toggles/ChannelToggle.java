package com.eltaza.SchoenerFernsehen2.guide.content.toggles;

import org.json.JSONException;
import org.json.JSONObject;

/** Class ChannelToggle is a wrapper for a Channel in JSON. */
public final class ChannelToggle {
    /** Name of the channel. */
    private String name = null;

    /** Enabled state of the channel. */
    private boolean enabled = true;

    /** Constructor. */
    public ChannelToggle() {
        // enabled keeps its default of true.
        name = null;
    }

    /**
     * Constructor.
     * @param aName Name
     */
    public ChannelToggle(final String aName) {
        name = aName;
        enabled = true;
    }

    /**
     * Parse JSON object into Channel
     * @param obj JSON object
     * @return Parsed ChannelToggle
     */
    public static ChannelToggle fromJson(final JSONObject obj) {
        ChannelToggle toggle = new ChannelToggle();

        // name is read before enabled. If enabled is missing, the toggle stays enabled. If name is
        // missing, reading stops with a null name and enabled still true.
        try {
            toggle.name = obj.getString("name");
            toggle.enabled = obj.getBoolean("enabled");
        } catch (JSONException exc) {
            // Keep the fields read so far
        }
        return toggle;
    }

    /**
     * Get channel name.
     * @return String
     */
    public String getName() {
        return name;
    }

    /**
     * Get channel enabled state.
     * @return Boolean
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Set channel enabled state.
     * @param aEnabled Boolean
     */
    public void setEnabled(final boolean aEnabled) {
        enabled = aEnabled;
    }
}
