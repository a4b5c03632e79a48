package com.eltaza.SchoenerFernsehen2;

import android.os.Handler;
import android.os.Message;

 /**
  * Refreshes the view for any message; true marks it handled.
  */
 final class ShowHandlerCallback implements Handler.Callback {
     final SchoenerFernsehenActivity activity;

     ShowHandlerCallback(SchoenerFernsehenActivity activity) {
         this.activity = activity;
     }

     @Override
     public boolean handleMessage(Message msg) {
         activity.refreshView();
         return true;
     }
}
