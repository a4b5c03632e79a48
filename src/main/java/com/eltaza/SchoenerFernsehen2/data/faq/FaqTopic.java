/*
 * Immutable FAQ entry whose title and answer are resolved from string resources once at
 * construction; toString returns the title, which is what a list adapter displays for each row.
 */
package com.eltaza.SchoenerFernsehen2.data.faq;

import android.content.Context;

/**
 * One FAQ topic: its title, shown as the list row, and its answer text.
 */
public final class FaqTopic {

    /** The topics of the FAQ dialog last opened, in list order. */
    public static FaqTopic[] items = null;

    private final String title;
    private final String content;

    public FaqTopic(Context context, int titleRes, int contentRes) {
        this.title = context.getString(titleRes);
        this.content = context.getString(contentRes);
    }

    public final String getContent() {
        return this.content;
    }

    @Override
    public final String toString() {
        // ArrayAdapter rows show toString, so changing it changes the visible label.
        return this.title;
    }
}
