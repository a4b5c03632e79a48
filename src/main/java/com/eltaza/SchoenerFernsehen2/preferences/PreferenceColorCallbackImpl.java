/*
 * Holds the ColorDialogPreference that creates it, and no other state.
 */
package com.eltaza.SchoenerFernsehen2.preferences;

final class PreferenceColorCallbackImpl implements ColorPickerCallback {

	final ColorDialogPreference preference;

	PreferenceColorCallbackImpl(final ColorDialogPreference colorDialogPreference) {
		this.preference = colorDialogPreference;
	}

}
