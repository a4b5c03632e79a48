/*
 * Reacts to a finished guide update by posting UpdateEpgRunnable to the UI thread. It does so only
 * while the activity is resumed, the guide exists and the fragment is attached; otherwise the
 * result is not shown. The other callbacks do nothing.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import com.eltaza.SchoenerFernsehen2.SchoenerFernsehenActivity;
import com.eltaza.SchoenerFernsehen2.tasks.SimpleCallback;

final class EpgUpdateListener implements SimpleCallback {

	final EPGFragment epgFragment;

	EpgUpdateListener(EPGFragment epgFragment) {
        this.epgFragment = epgFragment;
    }

	@Override
	public void onDone() {
		if (SchoenerFernsehenActivity.resumed.get()
				&& epgFragment.guide != null && epgFragment.getActivity() != null) {
			epgFragment.getActivity().runOnUiThread(
					new UpdateEpgRunnable(this));
		}
	}

	@Override
	public void onFailure() {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess() {
	}
}
