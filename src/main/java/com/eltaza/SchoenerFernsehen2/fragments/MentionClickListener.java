/*
 * Completes an @-mention when the user taps a suggestion button built by MentionTextWatcher. It
 * swaps the typed fragment for the chosen user's full name and clears the suggestions.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.view.View;

import com.eltaza.SchoenerFernsehen2.guide.content.chat.ChatUsername;

final class MentionClickListener implements View.OnClickListener {

	final MentionTextWatcher mentionWatcher;
	private final int mentionStart;
	private final String typedName;
	private final ChatUsername mentionedUser;

	MentionClickListener(MentionTextWatcher mentionTextWatcher, int mentionStart, String typedName, ChatUsername user) {
		mentionWatcher = mentionTextWatcher;
		this.mentionStart = mentionStart;
		this.typedName = typedName;
		mentionedUser = user;
	}

	public void onClick(final View v) {
		final String preceding = mentionWatcher.chatFragment.messageInput.getText().subSequence(0, mentionStart).toString();
		// The suffix skips the '@' and the typed part. For "hi @al there" with mentionStart 3 and
		// typedName "al", the suffix starts at index 6 and is " there", which gives "hi @alice
		// there".
		final String suffix = mentionWatcher.chatFragment.messageInput.getText()
			.toString()
			.substring(mentionStart + typedName.length() + 1)
			.toString();
		// The ": " separator is added only when the mention opens the message.
		mentionWatcher.chatFragment.messageInput.setText(preceding + "@" + mentionedUser.getName()
			+ (mentionStart == 0 ? ": " : "") + suffix);
		// Puts the cursor after the inserted name. For mentionStart 0 and name "alice": 0 + 5 + 1 + 2 =
		// 8, right after "@alice: ".
		mentionWatcher.chatFragment.messageInput.setSelection(mentionStart + mentionedUser.getName().length()
			+ 1 + (mentionStart == 0 ? 2 : 0));
		mentionWatcher.chatFragment.autocompleteHolder.removeAllViews();
	}
}
