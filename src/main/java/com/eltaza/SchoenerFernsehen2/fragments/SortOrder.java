/*
 * Channel sort modes. ChannelComparator reads them by ordinal, so their order matters.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

public enum SortOrder {
	VIEWERS,
	ALPHABETICALLY,
	COUNTRY,
	LANGUAGE,
	LANGUAGE_VIEWERS
}
