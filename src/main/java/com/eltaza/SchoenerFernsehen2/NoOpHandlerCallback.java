/*
 * Handler callback that claims no message, so every message goes on to the handler itself; the
 * stored activity plays no part in this.
 */
package com.eltaza.SchoenerFernsehen2;

import android.os.Handler;
import android.os.Message;

 final class NoOpHandlerCallback implements Handler.Callback {
     final SchoenerFernsehenActivity activity;

     NoOpHandlerCallback(SchoenerFernsehenActivity activity) {
         this.activity = activity;
     }

     @Override
     public boolean handleMessage(Message msg) {
         return false; // Not handled here, the handler's own handleMessage runs
     }
}
