/*
 * Closes the dialog whose button was tapped, whichever button it was.
 */
package com.eltaza.otrtvpilot.dialog;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(final DialogInterface dialogInterface, final int i) {
    dialogInterface.dismiss();
  }
}
