/*
 * ArrayAdapter over FaqTopic with the platform's single-text row layout, so each row shows a
 * topic's toString, its title.
 */
package com.eltaza.SchoenerFernsehen2.data.faq;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Lists the FAQ topics, one row per topic title.
 */
public final class FaqTopicAdapter extends ArrayAdapter<FaqTopic> {

    public FaqTopicAdapter(Context context, FaqTopic[] items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }
}
