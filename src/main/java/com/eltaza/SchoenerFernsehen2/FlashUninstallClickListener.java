/*
 * Click handler that asks the system to uninstall the package named in the URI through
 * ACTION_DELETE, started for a result with request code 1 so the diagnostics activity gets the
 * outcome back.
 */
package com.eltaza.SchoenerFernsehen2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class FlashUninstallClickListener implements View.OnClickListener {
    final FlashDiagnostics diagnostics;

    FlashUninstallClickListener(FlashDiagnostics diagnostics) {
        this.diagnostics = diagnostics;
    }

    @Override
    public void onClick(View v) {
        Uri packageURI = Uri.parse("package:com.adobe.flashplayer");
        Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
        diagnostics.startActivityForResult(uninstallIntent, 1);
    }
}
