/*
 * Click handler that records the DMCA acknowledgement and then opens a chooser for writing a DMCA
 * email to the fixed recipient.
 */
package com.eltaza.SchoenerFernsehen2;

import android.content.Intent;
import android.view.View;

final class DMCAEmailClickListener implements View.OnClickListener {
    final DMCAActivity activity;

    DMCAEmailClickListener(DMCAActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Acknowledged before the intent is built, so it counts even if the user cancels the
        // chooser.
        activity.acknowledgeDmca();
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("plain/text");
        email.putExtra(Intent.EXTRA_EMAIL, new String[] {
                "\"Streaming App - DMCA\" <copyright@streaming-app.example>" });
        email.putExtra(Intent.EXTRA_SUBJECT, "DMCA");
        // The chooser is titled with the dmca_rights string and lists the apps that accept the
        // send intent.
        activity.startActivity(Intent.createChooser(email,
                activity.getString(R.string.dmca_rights)));
    }
}
