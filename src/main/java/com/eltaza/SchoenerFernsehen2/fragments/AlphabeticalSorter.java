/*
 * Comparator over mixed channels and toggles that compares their names case-insensitively; the
 * Context argument is ignored.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.content.Context;

import com.eltaza.SchoenerFernsehen2.guide.Channel;
import com.eltaza.SchoenerFernsehen2.guide.content.toggles.ChannelToggle;

import java.util.Comparator;

/**
 * Sorts channels, or their toggles, by name, ignoring case.
 */
final class AlphabeticalSorter implements Comparator<Object> {

	AlphabeticalSorter(Context context) {
	}

	@Override
	public int compare(Object left, Object right) {
		return nameOf(left).compareToIgnoreCase(nameOf(right));
	}

	static String nameOf(Object item) {
		// Anything that is not a ChannelToggle is cast to Channel, so other types throw
		// ClassCastException; example: Alpha and beta order as alpha before beta.
		return item instanceof ChannelToggle ? ((ChannelToggle) item).getName() : ((Channel) item).getChannelName();
	}
}
