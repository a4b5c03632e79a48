package com.eltaza.SchoenerFernsehen2.guide;

import com.eltaza.SchoenerFernsehen2.tv.guide.epg.EpgEntry;

import java.util.ArrayList;

/**
 * Runs on the UI thread and replaces the shown recordings list with the pending recordings.
 */
final class RecordingsUpdater implements Runnable  {
  final Channel owner;
  RecordingsUpdater(Channel owner) {
    this.owner = owner;
  }

  public final void run()
   {
    owner.recordings.clear();
    for (EpgEntry e : (ArrayList<EpgEntry>) this.owner.pendingRecordings)
     {
      owner.recordings.add(e);       
     }      
   }
 }
