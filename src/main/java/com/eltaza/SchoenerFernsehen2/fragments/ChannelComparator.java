/*
 * Orders Channel objects for the channel list by one SortOrder. The order comes from the
 * constructor, or is read from the sorting preference on the first compare and then kept for that
 * comparator. Every mode falls back to a case-sensitive channel name comparison on ties.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.content.Context;

import com.eltaza.SchoenerFernsehen2.guide.Channel;
import com.eltaza.otractivity.util.ActivityUtils;

import java.util.Comparator;
import java.util.Locale;

public final class ChannelComparator implements Comparator {
	/**
	 * Null until set by the constructor or filled from the preference in compare.
	 */
	private SortOrder sortOrder = null;
	private Context context = null;

	public ChannelComparator(final Context context) {
		this.context = context;
	}

	public ChannelComparator(final Context context,
			final SortOrder sortOrder) {
		this.context = context;
		this.sortOrder = sortOrder;
	}

	@Override
	public final int compare(final Object left, final Object right) {
		int result = -1;
		final Channel leftChannel = (Channel) left;
		final Channel rightChannel = (Channel) right;
		// The preference is read only here, once per comparator. The stored int is used as a
		// SortOrder ordinal, so it must be 0 to 4; the default 4 gives LANGUAGE_VIEWERS.
		if (this.sortOrder == null) {
			int pref = ActivityUtils.getIntPref(this.context,
					ManageChannelDialogFragment.SORTING_PREF_KEY, 4);
			this.sortOrder = SortOrder.values()[pref];
		}
		switch (this.sortOrder) {

		// Higher viewer counts sort first: 120 against 80 returns -1, which places the 120-viewer
		// channel ahead.
		case VIEWERS:
			if (leftChannel.getViewers() > rightChannel.getViewers()) {
				result = -1;
			} else if (leftChannel.getViewers() < rightChannel.getViewers()) {
				result = 1;
			} else {
				// String.compareTo is case-sensitive, so a name starting with capital Z sorts
				// before one starting with lowercase a.
				result = leftChannel.getChannelName().compareTo(
						rightChannel.getChannelName());
			}
			break;

		case ALPHABETICALLY:
			result = leftChannel.getChannelName().compareTo(
					rightChannel.getChannelName());
			break;

		case COUNTRY:
			// Origins are compared ignoring case, and the difference is reduced to -1 or 1.
			int diff = leftChannel.getOrigin().compareToIgnoreCase(
					rightChannel.getOrigin());
			if (diff > 0) {
				result = 1;
			} else if (diff < 0) {
				result = -1;
			} else {
				result = leftChannel.getChannelName().compareTo(
						rightChannel.getChannelName());
			}
			break;

		case LANGUAGE:
			diff = leftChannel.getLanguage().compareToIgnoreCase(
					rightChannel.getLanguage());
			if (diff > 0) {
				result = 1;
			} else if (diff < 0) {
				result = -1;
			} else {
				result = leftChannel.getChannelName().compareTo(
						rightChannel.getChannelName());
			}
			break;

		case LANGUAGE_VIEWERS:
			// Channels whose language equals the device's language code come first. When both or
			// neither match, viewers and then names decide, as in VIEWERS.
			String phoneLanguage = Locale.getDefault().getLanguage();
			if (leftChannel.getLanguage().equals(phoneLanguage)
					&& !rightChannel.getLanguage().equals(phoneLanguage)) {
				return -1;
			} else if (!leftChannel.getLanguage().equals(phoneLanguage)
					&& rightChannel.getLanguage().equals(phoneLanguage)) {
				return 1;
			}
			if (leftChannel.getViewers() > rightChannel.getViewers()) {
				result = -1;
			} else if (leftChannel.getViewers() < rightChannel.getViewers()) {
				result = 1;
			} else {
				result = leftChannel.getChannelName().compareTo(
						rightChannel.getChannelName());
			}
			break;
		}

		return result;
	}

}
