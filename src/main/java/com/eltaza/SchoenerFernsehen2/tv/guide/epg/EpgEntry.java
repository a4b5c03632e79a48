/*
 * Holds one programme guide entry parsed from JSON. fromJson fills the id, start and end times,
 * title, description and file request, and every other field keeps the constructor's default.
 * ProgramListAdapter reads the title, the formatted start time and the marked flag to draw a row.
 */
package com.eltaza.SchoenerFernsehen2.tv.guide.epg;

import android.text.format.DateFormat;

import com.eltaza.SchoenerFernsehen2.guide.Channel;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public final class EpgEntry {
    private long localId = 0;
    private long epgId = 0;
    private Date startTime;
    private Date endTime;
    private String description;
    private String channelName;
    private String fileRequest;
    private String title;
    private String genre;
    private boolean marked;
    private boolean selected;
    private long showId;
    private Channel channel;
    private int count;
    private String imageUrl;

    public EpgEntry() {
        this.localId = 0;
        this.epgId = 0;
        this.title = "";
        this.description = "";
        this.fileRequest = "";
        this.startTime = null;
        this.endTime = null;
        this.marked = false;
        this.selected = false;
        this.channel = null;
        this.showId = 0;
        this.count = 0;
        this.channelName = "";
        this.imageUrl = "";
        this.genre = "";
    }

    /**
     * Throws JSONException if epg_id, start, end, title, description or file_request is missing.
     * Throws NumberFormatException if start or end is not a decimal number string.
     */
    public static EpgEntry fromJson(JSONObject json) throws JSONException {
        EpgEntry info = new EpgEntry();
        info.epgId = json.getLong("epg_id");

        // start and end arrive as strings of seconds since the epoch and are scaled to
        // milliseconds for Date. For example, "90" becomes 90000 ms.
        info.startTime = new Date(Long.parseLong(json.getString("start")) * 1000);
        info.endTime = new Date(Long.parseLong(json.getString("end")) * 1000);

        info.title = json.getString("title");
        info.description = json.getString("description");
        info.fileRequest = json.getString("file_request");
        return info;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getStartTime() {
        return (String) DateFormat.format("yyyy/MM/dd kk:mm", this.startTime);
    }

    /**
     * Requires startTime to be set, as fromJson does. After the no-argument constructor alone,
     * startTime is null and this call throws.
     */
    public final long getStartMillis() {
        return this.startTime.getTime();
    }


    public final String getDescription() {
        return this.description;
    }


    public final boolean isMarked() {
        return this.marked;
    }


    public final void setChannel(Channel channel) {
        this.channel = channel;

    }

    public final String getFileRequest() {
        return this.fileRequest;
    }

    public final long getEpgId() {
        return this.epgId;
    }


}
