package com.eltaza.SchoenerFernsehen2.guide;

import com.eltaza.SchoenerFernsehen2.tv.guide.recordings.Recording;

import java.util.ArrayList;

/**
 * Runs on the UI thread and replaces the shown list with the pending shows.
 */
final class ShowsUpdater implements Runnable  {
  final Channel owner;
  ShowsUpdater(Channel owner) {
    this.owner = owner;
  }

  public final void run()
   {
    // Replaces the shown list here, on the UI thread that reads it.
    owner.shows.clear();
    for (Recording e : (ArrayList<Recording>) this.owner.pendingShows)
     {
      owner.shows.add(e);       
     }      
   }
 }
