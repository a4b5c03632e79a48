package com.eltaza.SchoenerFernsehen2.data.faq;

import android.content.Context;

/**
 * One FAQ topic: its title, shown as the list row, and its answer text.
 */
public final class LocalizedString {

    /** The topics of the FAQ dialog last opened, in list order. */
    public static LocalizedString[] items = null;

    private final String title;
    private final String content;

    public LocalizedString(Context context, int titleRes, int contentRes) {
        this.title = context.getString(titleRes);
        this.content = context.getString(contentRes);
    }

    public final String getAdditionalInfo() {
        return this.content;
    }

    @Override
    public final String toString() {
        return this.title;
    }
}
