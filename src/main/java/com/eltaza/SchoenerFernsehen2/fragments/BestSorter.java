/*
 * Comparator that delegates channel pairs to a ChannelComparator in VIEWERS order and returns 0
 * for anything else.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.content.Context;

import com.eltaza.SchoenerFernsehen2.guide.Channel;

import java.util.Comparator;

/**
 * Sorts channels by most viewers. Toggles carry no viewer counts and keep their order, which
 * follows the sorted channels they were built from.
 */
final class BestSorter implements Comparator<Object> {
	private final ChannelComparator viewers;

	BestSorter(Context context) {
		viewers = new ChannelComparator(context, SortOrder.VIEWERS);
	}

	@Override
	public int compare(Object left, Object right) {
		// Only the left item's type is checked; returning 0 for toggles keeps them in place when
		// the sort is stable.
		return left instanceof Channel ? viewers.compare(left, right) : 0;
	}
}
