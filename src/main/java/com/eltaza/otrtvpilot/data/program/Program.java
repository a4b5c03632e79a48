/*
 * Models one programme guide broadcast: its guide id, station, start and end times, links, status
 * flags and descriptive strings. toJson writes these into a flat JSON object. Download and
 * TimelineEntry extend that output by parsing this string and adding keys, so key names here must
 * not clash with theirs.
 */
package com.eltaza.otrtvpilot.data.program;

import com.eltaza.otrtvpilot.data.Station;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Program  {

	private long epgId = 0;
	private Station station = null;
	private long begin = 0;
	private long end = 0;
	private String title = null;
	private String programLink = null;
	private String downloadLink = null;
	private String infoLink = null;
	private boolean recording = false;
	private boolean header = false;
	private boolean future = false;
	private boolean homeloading = false;
	private boolean search = false;
	private String fileRequest = null;
	private int downloadCount = 0;
	private int decodeCount = 0;
	private String paid = null;
	private String genre = null;
	private String note = null;
	private String status = null;
	private String formats = null;
	private String filename = null;
	private String duration = null;
	private Map revision = new HashMap();
	private String methodUrl = null;
	private int version = 1;
	
	public String toJson() {
		JSONObject json = null;
		String jsonString = null;

		try {
			json = new JSONObject();
			json.put("epgId", this.epgId);
			// The station is put as its JSON text, so it appears as an escaped string value rather
			// than a nested object. The key is left out entirely when no station is set.
			if (this.station != null) json.put("station", this.station.toJson());
			json.put("begin", this.begin);
			json.put("end", this.end);
			// Null strings such as title or programLink are dropped by put, so readers must treat
			// a missing key as null; begin and end are written as raw longs.
			json.put("title", this.title);
			json.put("programLink", this.programLink);
			json.put("downloadLink", this.downloadLink);
			json.put("infoLink", this.infoLink);
			json.put("recording", this.recording);
			json.put("header", this.header);
			json.put("future", this.future);
			json.put("homeloading", this.homeloading);
			json.put("search", this.search);
			json.put("fileRequest", this.fileRequest);
			json.put("downloadCount", this.downloadCount);
			json.put("decodeCount", this.decodeCount);
			json.put("paid", this.paid);
			json.put("genre", this.genre);
			json.put("status", this.status);
			json.put("formats", this.formats);
			json.put("filename", filename);
			json.put("duration", duration);
			json.put("methodUrl", methodUrl);
			jsonString = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Returns null if any put throws; subclasses then reparse that value.
		return jsonString;
	}

	public final long getEpgId() {
		return this.epgId;
	}

	public final void setEpgId(final long epgId) {
		this.epgId = epgId;
	}

	public final void setStation(Station station) {
		this.station = station;
	}

	public final void setTitle(final String title) {
		this.title = title;
	}

	public final String getFileRequest() {
		return this.fileRequest;
	}

	public final void setFileRequest(String fileRequest) {
		this.fileRequest = fileRequest;
	}

	public final void setNote(final String note) {
		this.note = note;
	}
}
