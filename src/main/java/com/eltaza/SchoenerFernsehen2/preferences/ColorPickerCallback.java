package com.eltaza.SchoenerFernsehen2.preferences;

/**
 * Callback created by ColorDialogPreference when its color dialog is built.
 */
public interface ColorPickerCallback {
}
