/*
 * Shows a preference screen whose XML resource is picked by name through the "resource" argument;
 * without that argument it closes the hosting activity.
 */
package com.eltaza.SchoenerFernsehen2.preferences;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.eltaza.otractivity.util.ActivityUtils;

public class BasePreferenceFragment extends PreferenceFragment {

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments() must be non-null here; the name is looked up as an xml resource in the
		// activity's package.
		if (this.getArguments().containsKey("resource")) {
			addPreferencesFromResource(getActivity().getResources()
					.getIdentifier(getArguments().getString("resource"), "xml",
							getActivity().getPackageName()));
		} else {
			ActivityUtils.logDebug("No preference?!");
			getActivity().finish();
		}
	}

}
