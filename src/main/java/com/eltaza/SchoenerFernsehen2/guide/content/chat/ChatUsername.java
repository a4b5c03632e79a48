package com.eltaza.SchoenerFernsehen2.guide.content.chat;

/**
 * Holder of a chat username.
 */
public final class ChatUsername {
    /** Username. */
    private String name = null;

    /**
     * Pretty print of the object.
     * @return Username
     */
    @Override
    public String toString() {
        // Returns the bare name, so printing the holder shows only the username. It is null until
        // setName is called.
        return name;
    }

    /**
     * Get username.
     * @return Username
     */
    public String getName() {
        return name;
    }

    /**
     * Set username.
     * @param name Username
     */
    public void setName(final String name) {
        this.name = name;
    }
}
