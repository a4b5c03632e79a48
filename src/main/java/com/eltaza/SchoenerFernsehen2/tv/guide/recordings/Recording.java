/*
 * Models one recording: title, description, start and end time, id, channel, and scheduled and
 * alarm flags. Instances come from fromJson, which overwrites only the fields whose keys are
 * present, or from the name constructor, which sets both times to the current moment. Times are
 * kept as Date and returned either as epoch milliseconds or as formatted strings, time only or
 * date plus time.
 */
package com.eltaza.SchoenerFernsehen2.tv.guide.recordings;

import android.text.format.DateFormat;

import com.eltaza.SchoenerFernsehen2.guide.Channel;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public final class Recording {

    private long id = 0;
    private String description = "";
    private boolean scheduled = false;
    private boolean alarmSet = false;
    private Date startTime = null;
    private Date endTime = null;
    private String title = "";
    private Channel channel = null;
    private RecordingStub marker = null;

    /**
     * Leaves startTime and endTime null, so they must be set before getStartMillis or getEndMillis
     * is called.
     */
    public Recording() {
    }

    /**
     * Both times are set to the current moment, so start equals end until the setters change them.
     */
    public Recording(String name) {
        this.startTime = new Date();
        this.endTime = new Date();
        this.title = name;
        this.description = "";
    }

    /**
     * Returns the title so that lists which render items through toString, such as ArrayAdapter's
     * default row, show it.
     */
    @Override
    public final String toString() {
        return this.title;
    }

    /**
     * A missing key keeps the field's default. For example, JSON with only a title leaves both
     * times null and id 0. start and end are strings of epoch seconds scaled to milliseconds, and
     * a non-numeric value throws NumberFormatException.
     */
    public static Recording fromJson(JSONObject json) throws JSONException {
        Recording recording = new Recording();
        if (json.has("start"))
            recording.startTime = new Date(Long.parseLong(json.getString("start")) * 1000);

        if (json.has("end"))
            recording.endTime = new Date(Long.parseLong(json.getString("end")) * 1000);

        if (json.has("title"))
            recording.title = json.getString("title");
        if (json.has("description"))
            recording.description = json.getString("description");

        if (json.has("id"))
            recording.id = json.getLong("id");

        return recording;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getStartTime() {
        return (String) DateFormat.format("kk:mm", this.startTime);
    }

    public final String getStartDateTime() {
        return (String) DateFormat.format("yyyy/MM/dd kk:mm", this.startTime);
    }

    public final long getStartMillis() {
        return this.startTime.getTime();
    }

    /**
     * Replaces the start with a new Date built from the given epoch milliseconds.
     */
    public final void setStartMillis(long l) {
        this.startTime = new Date(l);
    }

    public final String getEndTime() {
        return (String) DateFormat.format("kk:mm", this.endTime);
    }

    public final String getEndDateTime() {
        return (String) DateFormat.format("yyyy/MM/dd kk:mm", this.endTime);
    }

    public final long getEndMillis() {
        return this.endTime.getTime();
    }

    public final void setEndMillis(long l) {
        this.endTime = new Date(l);
    }

    public final String getDescription() {
        return this.description;
    }

    public final boolean isScheduled() {
        return this.scheduled;
    }

    public final void setScheduled(boolean scheduled) {
        this.scheduled = scheduled;
    }

    public final boolean isAlarmSet() {
        return this.alarmSet;
    }

    public final void setAlarmSet(boolean alarmSet) {
        this.alarmSet = alarmSet;
    }

    public final Channel getChannel() {
        return this.channel;
    }

    public final void setChannel(Channel channel) {
        this.channel = channel;
    }

    public final long getRecordingId() {
        return this.id;
    }
}
