/*
 * Handler callback: for any message it calls the web view's showVideo, but only while the
 * fragment's playing flag is set and its webView exists.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.os.Handler;
import android.os.Message;

/**
 * One second after a channel is loaded, shows the video again if the player is still playing.
 */
final class StreamFreezeDetector implements Handler.Callback {
	final VideoFragment fragment;

	StreamFreezeDetector(VideoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (fragment.playing.get() && fragment.webView != null) {
			fragment.webView.showVideo();
		}
		return true;
	}
}
