/*
 * Plain enum of player states, without fields or methods.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

/**
 * State of the player as reported by the page.
 */
public enum PlaybackState {
	UNSET,
	BUFFERING,
	PLAYING,
	PAUSED,
	LOAD_START
}
