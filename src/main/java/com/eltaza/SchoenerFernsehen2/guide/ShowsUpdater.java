package com.eltaza.SchoenerFernsehen2.guide;

import com.eltaza.SchoenerFernsehen2.tv.guide.recordings.Recording;

import java.util.ArrayList;

/**
 * Runs on the UI thread and appends the pending shows to the shown list.
 */
final class ShowsUpdater implements Runnable  {
  final Channel owner;
  ShowsUpdater(Channel owner) {
    this.owner = owner;
  }

  public final void run()
   {
    // Appends only. The clearing happens in loadShows before the pending list is refilled.
    for (Recording e : (ArrayList<Recording>) this.owner.pendingShows)
     {
      owner.shows.add(e);       
     }      
   }
 }
