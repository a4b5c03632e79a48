package com.eltaza.SchoenerFernsehen2;

import android.os.Handler;
import android.os.Message;

 /**
  * Shows the advert for any message, and when run; true marks it handled.
  */
 final class ShowHandlerCallback implements Handler.Callback, Runnable {
     final SchoenerFernsehenActivity activity;

     ShowHandlerCallback(SchoenerFernsehenActivity activity) {
         this.activity = activity;
     }

     @Override
     public boolean handleMessage(Message msg) {
         activity.showAdvert();
         return true;
     }

     @Override
     public void run() {
         activity.showAdvert();
     }
}
