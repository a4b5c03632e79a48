/*
 * Stores one int color chosen in a dialog that hosts a ColorWheelView. The wheel writes its pick
 * into the package-visible color field each time a finger lifts. onDialogClosed persists that pick
 * on OK, and currentColor seeds the next wheel.
 */
package com.eltaza.SchoenerFernsehen2.preferences;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.preference.DialogPreference;
import android.util.AttributeSet;

public class ColorDialogPreference extends DialogPreference {

	/**
	 * Written by ColorWheelView on finger lift; stays 0 until the first pick.
	 */
	int color;
	private int currentColor;
	private ColorPickerCallback colorCallback;

	public ColorDialogPreference(final Context context,
			final AttributeSet attrs) {
		super(context, attrs);
		this.color = 0;
		this.currentColor = 0;
		this.colorCallback = null;
	}

	@Override
	protected void onDialogClosed(final boolean positiveResult) {
		if (positiveResult) {
			// A color of 0 is never persisted, so confirming without touching the wheel keeps the
			// old value. A reopened dialog starts from the confirmed color.
			if (color != 0) {
				this.currentColor = this.color;
				this.persistInt(this.color);
			}
		}
		super.onDialogClosed(positiveResult);
	}

	@Override
	protected Object onGetDefaultValue(final TypedArray a, final int index) {
		return a.getString(index);
	}

	@Override
	protected void onSetInitialValue(final boolean restoreValue,
			final Object defaultValue) {
		if (restoreValue) {
			// Falls back to opaque black when nothing is persisted yet.
			currentColor = getPersistedInt(Color.BLACK);
		} else {
			if (defaultValue instanceof Integer) {
				currentColor = (Integer) defaultValue;
			} else if (defaultValue instanceof String) {
				final String defColor = (String) defaultValue;
				// Decimal strings, optionally negative, are taken as the packed int itself.
				if (defColor.matches("-?[0-9]+")) {
					currentColor = Integer.parseInt(defColor);
				} else {
					// Otherwise the first two characters are dropped and the next eight are read
					// as hex pairs A, R, G, B; for example "0x80FF0000" gives alpha 128, red 255,
					// green 0, blue 0.
					final String color = defColor.substring(2);
					currentColor = Color.argb(
							Integer.parseInt(color.substring(0, 2), 16),
							Integer.parseInt(color.substring(2, 4), 16),
							Integer.parseInt(color.substring(4, 6), 16),
							Integer.parseInt(color.substring(6, 8), 16));
				}
			}
		}
		super.onSetInitialValue(restoreValue, defaultValue);
	}

	@Override
	protected void onPrepareDialogBuilder(final AlertDialog.Builder builder) {
		this.colorCallback = new PreferenceColorCallbackImpl(this);
		// A new wheel is built each time the dialog opens, starting from the last confirmed or
		// initial color.
		final ColorWheelView cv = new ColorWheelView(this, getContext(),
				currentColor);
		builder.setView(cv);
		super.onPrepareDialogBuilder(builder);
	}

}
