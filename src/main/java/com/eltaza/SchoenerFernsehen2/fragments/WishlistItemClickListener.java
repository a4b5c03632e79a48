/*
 * Item click listener for the wishlist matches list: it marks the tapped channel selected,
 * refreshes both lists, passes the channel to the fragment's channelListener and slides the
 * matches panel away.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.eltaza.SchoenerFernsehen2.guide.Channel;
import com.eltaza.SchoenerFernsehen2.guide.ChannelAdapter;
import com.eltaza.SchoenerFernsehen2.tv.guide.wishlist.WishlistAdapter;
import com.eltaza.otractivity.util.ActivityUtils;

/**
 * Handle clicks on an item in the wishlist matches list
 */
final class WishlistItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * The list whose adapter supplies the tapped item.
	 */
	private final ListView listView;
	/**
	 * Panel that slides out and, through LayoutAnimationListener, ends GONE.
	 */
	private final LinearLayout layout;
	final ChannelListFragment fragment;

	/**
	 * Constructor
	 */
	WishlistItemClickListener(final ChannelListFragment fragment,
	                          final ListView view, final LinearLayout layout) {
		this.fragment = fragment;
		this.listView = view;
		this.layout = layout;
	}

	@Override
	public final void onItemClick(final AdapterView unused, final View view,
	                              final int position, final long id) {
		// The item comes from the stored listView's adapter, which must be a WishlistAdapter; the
		// AdapterView argument is unused.
		final WishlistAdapter adapter = (WishlistAdapter) this.listView
				.getAdapter();
		// position counts rows of the wishlist adapter, not of the fragment's channel list.
		final Channel channel = (Channel) adapter.getItem(position);
		channel.setSelected(true);
		// Both the wishlist adapter and the fragment's ChannelAdapter are refreshed so the
		// selection shows in each list.
		adapter.notifyDataSetChanged();
		((ChannelAdapter) this.fragment.getListAdapter()).notifyDataSetChanged();
		this.fragment.channelListener.onChannelSelected(channel);
		// The layout slides out to the right over 1000 ms, after the channel listener has been
		// told.
		Animation anim = ActivityUtils.slideOutToRight();
		anim.setDuration(1000);
		anim.setAnimationListener(new LayoutAnimationListener(this.layout));
		this.layout.startAnimation(anim);
	}
}
