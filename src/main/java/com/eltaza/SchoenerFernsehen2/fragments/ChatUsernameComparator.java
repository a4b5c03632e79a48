/*
 * Comparator that orders chat user names by their String order.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import java.util.Comparator;

import com.eltaza.SchoenerFernsehen2.guide.content.chat.ChatUsername;

final class ChatUsernameComparator implements Comparator<ChatUsername> {

	final ChatFragment chatFragment;

	ChatUsernameComparator(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

	/**
	 * Plain case-sensitive String order, so uppercase names sort before lowercase ones.
	 */
	public int compare(ChatUsername left, ChatUsername right) {
		// Example: "Zoe" sorts before "adam", since 'Z' is 90 and 'a' is 97.
		return left.getName().compareTo(right.getName());
	}
}
