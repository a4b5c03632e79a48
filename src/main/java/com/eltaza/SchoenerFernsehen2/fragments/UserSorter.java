/*
 * Comparator that ranks items by the position of their name in the toggle list saved by
 * ManageChannelDialogFragment; storedToggles reads that list, and ChannelListUpdateTask also uses
 * it to find switched-off channels.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.content.Context;

import com.eltaza.SchoenerFernsehen2.guide.content.toggles.ChannelToggle;
import com.eltaza.SchoenerFernsehen2.guide.content.toggles.ChannelToggleList;
import com.eltaza.SchoenerFernsehen2.tasks.EmptyCacheSource;
import com.eltaza.net.settings.Services;
import com.eltaza.net.settings.SettingsStore;

import java.util.ArrayList;
import java.util.Comparator;

import org.json.JSONException;

/**
 * Sorts toggles in the order last saved by the channel dialog; names not saved go last.
 */
final class UserSorter implements Comparator<Object> {
	/**
	 * Filled once in the constructor, so a sorter does not see toggles saved after it was made.
	 */
	private final ArrayList<String> names = new ArrayList<String>();

	UserSorter(Context context) {
		for (Object toggle : storedToggles(context)) {
			names.add(((ChannelToggle) toggle).getName());
		}
	}

	/** The toggles last saved by the channel dialog; none while nothing readable is saved. */
	static ArrayList storedToggles(Context context) {
		String json = ((SettingsStore) Services.getInstance(context)).getCached(
				ManageChannelDialogFragment.DIALOG_TAG, ManageChannelDialogFragment.DEFAULT_ID, new EmptyCacheSource());
		try {
			// JSON that cannot be parsed gives an empty list, and then every item gets the same
			// rank.
			return ChannelToggleList.parse(json).getToggles();
		} catch (JSONException e) {
			return new ArrayList();
		}
	}

	@Override
	public int compare(Object left, Object right) {
		// Example with saved names B, A: ranks are B 0, A 1 and unsaved C 2, so the order is B, A,
		// C. Ranks lie between 0 and the list size, so the subtraction cannot overflow.
		return rank(left) - rank(right);
	}

	private int rank(Object item) {
		int index = names.indexOf(AlphabeticalSorter.nameOf(item));
		// Unsaved names share the rank names.size() and compare equal, so they follow all saved
		// ones.
		return index < 0 ? names.size() : index;
	}
}
