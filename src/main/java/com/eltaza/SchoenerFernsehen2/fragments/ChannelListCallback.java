/*
 * Callback for channel list events: a changed wishlist, a chosen channel and a refresh request.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import com.eltaza.SchoenerFernsehen2.guide.Channel;

import java.util.ArrayList;

public interface ChannelListCallback {
	void onWishlistChanged(ArrayList wishlist);
	void onChannelSelected(Channel channel);
	void onRefresh();
}
