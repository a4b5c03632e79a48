package com.eltaza.SchoenerFernsehen2.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.eltaza.SchoenerFernsehen2.data.faq.FaqTopic;

final class FaqItemClickListener implements AdapterView.OnItemClickListener {

	final FAQDialogFragment faqFragment;

	FaqItemClickListener(FAQDialogFragment faqFragment) {
		this.faqFragment = faqFragment;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The list position is used directly as an index into FaqTopic.items, so both must
		// share the same order.
		faqFragment.topicContent.setText(FaqTopic.items[position]
				.getContent());
	}
}
