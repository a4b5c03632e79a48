/*
 * Click handler that only finishes the DMCA activity, without recording the acknowledgement that
 * the email and website handlers record.
 */
package com.eltaza.SchoenerFernsehen2;

import android.view.View;

 final class DMCACloseClickListener implements View.OnClickListener {
     final DMCAActivity activity;

     DMCACloseClickListener(DMCAActivity activity) {
         this.activity = activity;
     }

     @Override
     public void onClick(View v) {
         activity.finish();
     }
}
