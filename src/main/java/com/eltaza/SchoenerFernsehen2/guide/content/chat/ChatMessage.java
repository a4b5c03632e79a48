package com.eltaza.SchoenerFernsehen2.guide.content.chat;

/**
 * A single chat message.
 */
public final class ChatMessage {
    /** Username. */
    private String username = null;

    /** Channel. */
    private String channel = null;

    /** Message timestamp. */
    private String time = null;

    /** Message itself. */
    private String message = null;

    /**
     * Get username.
     * @return String
     */
    public String getUsername() {
        // Null until setUsername is called. ChatViewHolder calls equals on it, and an empty string
        // there means the message has no sender.
        return username;
    }

    /**
     * Set username.
     * @param username String
     */
    public void setUsername(final String username) {
        this.username = username;
    }

    /**
     * Set channel.
     * @param channel String
     */
    public void setChannel(final String channel) {
        // The channel is stored only; this class has no getter for it.
        this.channel = channel;
    }

    /**
     * Get timestamp.
     * @return String
     */
    public String getTime() {
        return time;
    }

    /**
     * Set timestamp.
     * @param time String
     */
    public void setTime(final String time) {
        this.time = time;
    }

    /**
     * Get message.
     * @return String
     */
    public String getMessage() {
        // Null until setMessage is called. ChatViewHolder calls contains on it for every bound
        // row.
        return message;
    }

    /**
     * Set message.
     * @param message String
     */
    public void setMessage(final String message) {
        this.message = message;
    }
}
