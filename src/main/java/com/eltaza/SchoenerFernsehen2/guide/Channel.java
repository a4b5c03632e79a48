/*
 * Holds one TV channel parsed from a JSON object, along with its lists of upcoming shows and
 * recordings. fromJson picks one of two constructors: when has_epg is 1 it keeps the current
 * programme's title and times and computes the minutes left, and otherwise it keeps only names,
 * viewers, image and origin data. loadShows and loadRecordings build the pending lists on the
 * calling thread. Each then posts an updater to the UI thread, which copies the pending list into
 * the list returned by getShows or getRecordings. The activity must be non-null before either load
 * method runs, so the no-argument constructor is not enough for loading.
 */
package com.eltaza.SchoenerFernsehen2.guide;

import android.app.Activity;
import android.graphics.Bitmap;

import com.eltaza.SchoenerFernsehen2.tv.guide.epg.EpgEntry;
import com.eltaza.SchoenerFernsehen2.tv.guide.recordings.Recording;
import com.eltaza.SchoenerFernsehen2.stream.ViewState;
import com.eltaza.otractivity.util.ActivityUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Channel
{

 public static String postMessageUrl = "http://www.streamportal.example/post_message.php";
 
 
 // Channel name
 private String channelName = "";

 private String groupSpec = "";

 private String streamUrl = "";
 private int remainingMinutes = 0;
 private int viewers = 0;

 private String imageUrl = "";
 private Bitmap logo = null;
 private Recording info = null;

 private boolean selected = false;

 private ArrayList entries = new ArrayList();

 /**
  * Package-visible so that ShowsUpdater can clear and refill it; RecordingsUpdater does the same
  * for recordings below.
  */
 ArrayList shows = new ArrayList();

 ArrayList recordings = new ArrayList();

 /**
  * Staging lists that the load methods fill before an updater copies them into shows and
  * recordings.
  */
 ArrayList pendingShows = new ArrayList();

 ArrayList pendingRecordings = new ArrayList();
 
 private String origin = "";
 private String language = "";
 /**
  * Hours added to Berlin time when loadShows decides which shows are still upcoming.
  */
 private int epgOffset = 0;
 
 private boolean hasEpg = false;

 private ViewState status = ViewState.NOT_WATCHED;

 private Activity activity = null;

 private ChannelCallback callback = null;
 
 private ChannelStateListener stateListener = null;

 public Channel()
  {
  }

 public Channel(Activity activity, String channelName, String streamUrl, String groupSpec, int vwrs, String img, String org, String lng, int offset)
  {
   this.hasEpg = false;

   this.channelName = channelName;
   this.streamUrl = streamUrl;
   this.groupSpec = groupSpec;
   this.viewers = vwrs;
   this.imageUrl = img;
   this.origin = org;
   this.language = lng;
   this.epgOffset = offset;

   this.activity = activity;
  }

 /**
  * EPG channel: the current programme's title and times go into info, and streamUrl is left null.
  */
 private Channel(Activity activity, String channelName, String groupSpec, String title, long start, 
                 long end, int vwrs, String img, String org, String lng, int offset)
  {
   this.origin = org;
   this.language = lng;
   this.epgOffset = offset;
   
   this.hasEpg = true;

   this.info = new Recording();

   this.channelName = channelName;
   this.streamUrl = null;
   this.groupSpec = groupSpec;
   this.info.setTitle(title);
   this.info.setStartMillis(start);
   this.info.setEndMillis(end);
   this.viewers = vwrs;
   this.imageUrl = img;

   // The division by 1000 and by 60 is done on longs, so it truncates before floor is applied. For
   // example, 150,000 ms left gives 150 s, then 2 min, and the result is 3 after adding 1.
   this.remainingMinutes = 1 + (int)Math.floor(((this.info.getEndMillis() - System.currentTimeMillis()) / 1000) / 60);

   this.activity = activity;
  }

 @Override
 public final String toString()
  {
   return this.channelName;
  }

 public static Channel fromJson(Activity activity, JSONObject json) throws JSONException
  {
   String name = null;
   String spec = null;
   String currTitle = null;
   long start = 0;
   long end = 0;
   int vwrs = 0;
   String img = null;
   boolean hasEpg = false;
   String org = null;
   String lng = null;
   int offset = 0; 
   
   if (json.has("channelname"))
    name = json.getString("channelname");
   if (json.has("currenttitle"))
    currTitle = json.getString("currenttitle");
   if (json.has("start"))
    start = json.getLong("start") * 1000;
   if (json.has("end"))
    end = json.getLong("end") * 1000;
   if (json.has("viewer"))
    vwrs = Integer.parseInt(json.getString("viewer"));
   if (json.has("image"))
    img = json.getString("image");
   if (json.has("groupspec"))
    spec = json.getString("groupspec");
   if (json.has("origin"))
    org = json.getString("origin");
   if (json.has("language"))
    lng = json.getString("language");
   if (json.has("epgoffset"))
    offset = json.getInt("epgoffset");   
   if (json.has("has_epg"))
    hasEpg = json.getInt("has_epg") == 1;

   // Only an exact has_epg value of 1 selects the EPG constructor. Any other value, or a missing
   // key, yields a plain channel.
   if (hasEpg)
    return new Channel(activity, name, spec, currTitle, start, end, vwrs, img, org, lng, offset);

   // The stream URL starts out null here, spec is stored as groupSpec, and setStreamUrl is the
   // only way to change the URL.
   return new Channel(activity, name, null, spec, vwrs, img, org, lng, offset);
  }

 public final void loadShows(JSONObject json) throws JSONException
  {
   JSONArray recorderNames = json.names();
   // The shown list is cleared by ShowsUpdater on the UI thread, which reads it.
   this.pendingShows.clear();
   
   for(int i = 0; i < recorderNames.length(); i++)
    {
     String recorder = recorderNames.getString(i);
     JSONObject showJson;
     
     JSONArray recorderShows = json.getJSONArray(recorder);
     for (int j = 0; j < recorderShows.length(); j++)
      {
       showJson = recorderShows.getJSONObject(j);
       Recording recording = Recording.fromJson(showJson);
       recording.setChannel(this);
       
       // Keeps only shows starting at or after Berlin time shifted by epgOffset hours. With an
       // offset of 2, 7,200,000 ms is added.
       if(recording.getStartMillis() >= (ActivityUtils.getBerlinTime() + (epgOffset * 60 * 60 * 1000)))
        this.addPendingShow(recording);
      }
     
    }
   // Posted only after pendingShows is complete, so the UI-thread copy sees the whole list.
   activity.runOnUiThread(new ShowsUpdater(this));
  }

 public final void loadRecordings(JSONObject json) throws JSONException
  {
   JSONArray recorderNames = json.names();
   // The shown list is cleared by RecordingsUpdater on the UI thread, which reads it.
   this.pendingRecordings.clear();

   for(int i = 0; i < recorderNames.length(); i++)
    {
     String recorder = recorderNames.getString(i);

     JSONArray recs = json.getJSONArray(recorder);
     for (int j = 0; j < recs.length(); j++)
      {
       JSONObject rec = recs.getJSONObject(j);
       EpgEntry recording = EpgEntry.fromJson(rec);
       recording.setChannel(this);
       // Unlike shows, recordings are not filtered by time.
       this.pendingRecordings.add(recording);
      }
    }
   activity.runOnUiThread(new RecordingsUpdater(this));
  }

 /**
  * Returns the live list, which the UI-thread updater refills.
  */
 final public ArrayList getShows()
  {
   return this.shows;
  }

 public final void addPendingShow(Recording recording)
  {
   this.pendingShows.add(recording);
  }

 final public ArrayList getRecordings()
  {
   return this.recordings;
  }

 final public String getChannelName()
  {
   return channelName;
  }

 final public String getGroupSpec()
  {
   return groupSpec;
  }

 final public int getViewers()
  {
   return viewers;
  }

 final public int getRemainingMinutes()
  {
   return remainingMinutes;
  }

 final public String getImageUrl()
  {
   return imageUrl;
  }

 public final int tickRemaining()
  {
   // Counts down and never goes below zero: 3 returns 2, 1 returns 0, and 0 stays 0.
   return (this.remainingMinutes > 0) ? --this.remainingMinutes : 0;
  }

 final public Recording getInfo()
  {
   return info;
  }

 final public boolean isSelected()
  {
   return selected;
  }

 final public void setSelected(boolean selected)
  {
   this.selected = selected;
  }

 final public String getStreamUrl()
  {
   return streamUrl;
  }

 public final void setStreamUrl(String streamUrl)
  {
   this.streamUrl = streamUrl;
  }

 public final String getOrigin()
  {
   return this.origin;
  }

 public final String getLanguage()
  {
   return this.language;
  }

 public final boolean hasEpg()
  {
   return this.hasEpg;
  }

 public final ViewState getStatus()
  {
   return this.status;
  }
 
} // class Channel
