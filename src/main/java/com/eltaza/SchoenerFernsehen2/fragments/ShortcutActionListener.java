/*
 * Carries out the action picked in the channel popup for one list position: action id 0 shows that
 * channel's info, and action id 1 broadcasts a request to the launcher to install a home-screen
 * shortcut that reopens the app on that channel. Any other id does nothing. The fragment and its
 * channel list are reached through three owner links, starting at the ItemLongClickListener that
 * created this listener.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.SchoenerFernsehen2.guide.Channel;
import com.eltaza.otractivity.quickaction.ActionPopup;

/**
 * Listener for actions, executed after selecting in {@link ActionPopup}
 */
final class ShortcutActionListener implements ActionPopup.OnActionItemClickListener {

	final ItemLongClickListener owner;

	private final int position;

	ShortcutActionListener(ItemLongClickListener owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public final void onItemClick(ActionPopup source, int pos, int id) {
		if (id == 0) {
			final Channel chn = this.owner.owner.owner.fragment.channels.get(this.position);
			this.owner.owner.owner.fragment.showChannelInfo(chn);
		}
		else if (id == 1) {
			final Intent shortcutIntent = new Intent();
			// The shortcut names the main activity as an explicit component in this app's own
			// package.
			shortcutIntent.setComponent(new ComponentName(this.owner.owner.owner.fragment.getActivity().getApplicationContext().getPackageName(),
				"com.eltaza.SchoenerFernsehen2.SchoenerFernsehenActivity"));

			final Channel chn = this.owner.owner.owner.fragment.channels.get(this.position);
			final Bundle bundle = new Bundle();
			// The channel name is placed in a nested bundle under "passBundle" with the key
			// "station", and that is what the launched activity receives.
			bundle.putString("station", chn.getChannelName());
			// NEW_TASK lets the launcher start the activity from outside an activity context, and
			// CLEAR_TOP removes activities above an existing instance.
			shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			shortcutIntent.putExtra("passBundle", bundle);

			final Intent intent = new Intent();
			intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
			intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, chn.getChannelName());
			intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
				Intent.ShortcutIconResource.fromContext(this.owner.owner.owner.fragment.getActivity(), R.drawable.ic_launcher));

			intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
			this.owner.owner.owner.fragment.getActivity().sendBroadcast(intent);
		}
	}
}
