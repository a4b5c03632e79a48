package com.eltaza.SchoenerFernsehen2.data.faq;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Lists the FAQ topics, one row per topic title.
 */
public final class LocalizedStringAdapter extends ArrayAdapter<LocalizedString> {

    public LocalizedStringAdapter(Context context, LocalizedString[] items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }
}
