/*
 * Stores a received list of id strings on the channel list fragment and writes them to a string
 * preference, joined with a comma separator.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import java.util.ArrayList;

import com.eltaza.otractivity.util.ActivityUtils;

/**
 * Saves a wishlist locally on the device
 */
final class WishlistSaver implements ItemsCallback {
	final ChannelListFragment fragment;

	/**
	 * Constructor
	 */
	WishlistSaver(final ChannelListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemsReady(final ArrayList list) {
		this.fragment.localWishlist = list;
		// Every element must be a String, or toArray throws ArrayStoreException.
		String[] ids = new String[list.size()];
		ids = (String[]) list.toArray(ids);
		// getActivity must be non-null here, as the application context comes from it.
		ActivityUtils.saveStringPref(this.fragment.getActivity().getApplicationContext(),
				"com.eltaza.SchoenerFernsehen2.WISHLIST_LOCAL", ActivityUtils.join(ids, ","));
	}
}
