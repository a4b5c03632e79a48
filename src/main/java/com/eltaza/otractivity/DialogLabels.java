/*
 * Resource ids for dialog buttons: prompts are dismissed with Cancel, info dialogs with Ok.
 */
package com.eltaza.otractivity;

import com.eltaza.SchoenerFernsehen2.R;

/**
 * String ids of the dismiss buttons of the ActivityUtils dialogs.
 */
public final class DialogLabels {

	public static final int promptDismissLabel = R.string.cancel;

	public static final int infoDismissLabel = R.string.ok;
}
