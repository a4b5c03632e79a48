/*
 * Builds an information dialog with a list of four FAQ topics above a text view; tapping a topic
 * puts its content text into that view. The topic array is rebuilt into the static FaqTopic.items
 * on every onCreateDialog and handed to a FaqTopicAdapter. The single neutral button closes the
 * dialog.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.SchoenerFernsehen2.data.faq.FaqTopic;
import com.eltaza.SchoenerFernsehen2.data.faq.FaqTopicAdapter;

public class FAQDialogFragment extends SherlockDialogFragment implements
		DialogInterface.OnClickListener {
	public static String TAG = "com.eltaza.SchoenerFernsehen2.dialogs.FAQ";
	private ListView topicList = null;
	TextView topicContent = null;
	private Activity host = null;

	public static FAQDialogFragment newInstance(Activity host) {
		FAQDialogFragment f = new FAQDialogFragment();
		// Overwritten with getActivity() in onCreateDialog, so the value passed here is only kept
		// until the dialog is built.
		f.host = host;

		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Delegates unchanged; the dialog's content comes from onCreateDialog instead.
		View v = super.onCreateView(inflater, container, savedInstanceState);
		return v;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		host = getActivity();
        LayoutInflater inflater = (LayoutInflater) host.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup customView = (ViewGroup) inflater.inflate(R.layout.faq_dialog, null);        
		
        topicList = (ListView)customView.findViewById(R.id.topic_list);
		topicContent = (TextView)customView.findViewById(R.id.topic_content);
		
		// Assigning a new array replaces FaqTopic.items for every other reader of that static
		// field each time a dialog is created.
		FaqTopic.items = new FaqTopic[]{
				new FaqTopic(getActivity(), R.string.faq_lego_brick, R.string.faq_lego_brick_content),
				new FaqTopic(getActivity(), R.string.faq_black_screen, R.string.faq_black_screen_content),
				new FaqTopic(getActivity(), R.string.faq_error_1009, R.string.faq_error_1009_content),
				new FaqTopic(getActivity(), R.string.faq_error_1502, R.string.faq_error_1502_content)
				};
		
		topicList.setAdapter(new FaqTopicAdapter(getActivity(), FaqTopic.items));
		topicList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				topicContent.setText(((FaqTopic)topicList.getAdapter().getItem(position)).getContent());				
			}
		});
		
		AlertDialog.Builder builder = new AlertDialog.Builder(host);
		builder.setIcon(android.R.drawable.ic_dialog_info);
		builder.setTitle(R.string.information);
		builder.setNeutralButton(R.string.ok, this);
		builder.setView(customView);

		return builder.create();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	    // Only the neutral button is handled; any other which value passes through without action.
	    switch(which) {
	    // ok button
	    case DialogInterface.BUTTON_NEUTRAL:	        	        	
	    	dialog.dismiss();
	}
	
	}	
}
