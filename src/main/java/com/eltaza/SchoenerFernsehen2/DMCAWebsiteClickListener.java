/*
 * Click handler that records the DMCA acknowledgement and then opens the DMCA web page in a viewer
 * app.
 */
package com.eltaza.SchoenerFernsehen2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

 final class DMCAWebsiteClickListener implements View.OnClickListener {
     final DMCAActivity activity;

     DMCAWebsiteClickListener(DMCAActivity activity) {
         this.activity = activity;
     }

     @Override
     public void onClick(View v) {
         activity.acknowledgeDmca();
         Intent intent = new Intent(Intent.ACTION_VIEW);
         intent.setData(Uri.parse("http://www.streaming-app.example/dmca.php"));
         // Results come back to the activity tagged with request code 10.
         activity.startActivityForResult(intent, 10);
     }
}
