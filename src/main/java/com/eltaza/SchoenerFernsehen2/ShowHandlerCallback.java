package com.eltaza.SchoenerFernsehen2;

import android.os.Handler;
import android.os.Message;

import java.util.Collections;

 /**
  * Shows the advert for any message, and when run; true marks it handled. When run, after the
  * pager has built its pages, it also gives their views the remote key listener, the chat page
  * left out.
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
         activity.setKeyListenerTree(activity.pager, activity.keyListener, Collections.singletonList(R.id.chat_root));
     }
}
