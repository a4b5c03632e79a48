/*
 * Sorts channels by viewer count in descending order: a channel with fewer viewers than the other
 * compares as greater.
 */
package com.eltaza.SchoenerFernsehen2.tasks;

import com.eltaza.SchoenerFernsehen2.guide.Channel;

import java.util.Comparator;

final class ChannelComparator implements Comparator<Object> {

	final ChannelListLoadTask owner;

	ChannelComparator(ChannelListLoadTask owner) {
		this.owner = owner;
	}

	@Override
	public final int compare(Object c1, Object c2) {
		return ((Channel) c1).getViewers() < ((Channel) c2).getViewers() ? 1 : -1;
	}
}
