/*
 * Tapping a chat message appends " @", its author's name and ": " to whatever is typed, then moves
 * the cursor to the end. For input "hi" and author "bob" the result is "hi @bob: " with the cursor
 * at 9.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.eltaza.SchoenerFernsehen2.guide.content.chat.ChatAdapter;
import com.eltaza.SchoenerFernsehen2.guide.content.chat.ChatMessage;

final class MentionItemClickListener implements AdapterView.OnItemClickListener {

	final ChatFragment chatFragment;

	MentionItemClickListener(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ChatAdapter adapter = (ChatAdapter) chatFragment.getListAdapter();
		ChatMessage m = (ChatMessage)adapter.getItem(position);
		chatFragment.messageInput.setText(chatFragment.messageInput.getText() + " @" + m.getUsername() + ": ");
		chatFragment.messageInput.setSelection(chatFragment.messageInput.getText().length());
	}
}
