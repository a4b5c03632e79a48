/*
 * Handler callback that, on each checkWishlistMessage, ticks every channel's remaining time,
 * refreshes the list, rechecks wishlist matches and posts the same message again 60000 ms (one
 * minute) later, so one message keeps the cycle running until it is removed from the handler.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.os.Handler;
import android.os.Message;

import com.eltaza.SchoenerFernsehen2.guide.Channel;
import com.eltaza.SchoenerFernsehen2.guide.ChannelAdapter;

/**
 * Once a minute counts down the channels' remaining minutes, checks the wishlist and arms the
 * next check.
 */
final class ChannelListRefreshCallback implements Handler.Callback {
	final ChannelListFragment fragment;

	ChannelListRefreshCallback(ChannelListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == ChannelListFragment.checkWishlistMessage) {
			for (Channel channel : fragment.channels) {
				channel.tickRemaining();
			}
			((ChannelAdapter) fragment.getListAdapter()).notifyDataSetChanged();
			fragment.updateWishlistMatches();
			fragment.handler.sendEmptyMessageDelayed(ChannelListFragment.checkWishlistMessage, 60000);
		}
		// Every message counts as handled, including other codes, which are ignored.
		return true;
	}
}
