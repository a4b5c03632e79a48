/*
 * On each text change, rebuilds the suggestion buttons in autocompleteHolder from the chat's user
 * list. Each button gets a MentionClickListener holding where the mention starts and what was
 * typed after it.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.eltaza.SchoenerFernsehen2.guide.content.chat.ChatUsername;

import java.util.ArrayList;

/**
 * Listens for '@' character in chat input and shows autocomplete suggestions.
 */
final class MentionTextWatcher implements TextWatcher {

    final ChatFragment chatFragment;

	MentionTextWatcher(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

	public void beforeTextChanged(final CharSequence s, final int start,
		final int count, final int after) {
	}

	public void onTextChanged(final CharSequence s, final int start,
		final int before, final int count) {
		// Only text before the cursor counts, so the mention is the last '@' before the cursor and
		// the query runs from there to the cursor.
		String textOfInterest = s.subSequence(0, chatFragment.messageInput.getSelectionStart())
			.toString();
		if (textOfInterest.contains("@")) {
			final int mentionStart = textOfInterest.lastIndexOf("@");
			final String msg = textOfInterest.substring(mentionStart + 1);
			// The holder is cleared first so buttons from the previous keystroke do not pile up.
			chatFragment.autocompleteHolder.removeAllViews();
			// Iterates over a copy of userList, taken under its lock, so changes to the fragment's
			// list during this pass do not affect the loop.
			ArrayList<ChatUsername> array;
			synchronized (chatFragment.userList) {
				array = new ArrayList<ChatUsername>(chatFragment.userList);
			}
			for (final ChatUsername user : array) {
				// This is a case-insensitive prefix match: "@Jo" matches "john". A bare "@" gives
				// an empty query that matches every user.
				if (user.getName().toLowerCase().startsWith(msg.toLowerCase())) {
					final Button username = new Button(chatFragment.getActivity());
					username.setText(user.getName());
					username.setTypeface(null, Typeface.BOLD);
					username.setOnClickListener(new MentionClickListener(this, mentionStart, msg, user));
					chatFragment.autocompleteHolder.addView(username);
				}
			}
		} else {
			chatFragment.autocompleteHolder.removeAllViews();
		}
	}

	public void afterTextChanged(final Editable s) {
	}
}
