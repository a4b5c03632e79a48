/*
 * Extends Program with download-progress state and serializes it by reparsing the parent's JSON
 * string and adding its own keys. TimelineEntry builds on this output in the same way.
 */
package com.eltaza.otrtvpilot.data.download;

import com.eltaza.otrtvpilot.data.program.Program;

import org.json.JSONException;
import org.json.JSONObject;

public class Download extends Program {

	private float progressPercent = 0;
	private int progressLarge = 0;
	private int downloadSpeed = 0;
	private boolean downloadComplete = false;
	private boolean cancelDownload = false;
	private String savedTo = null;
	private boolean queued = false;
	private Object result = null;
	private String hash = null;
	private long filesize = 0;
	private long timestampFinish = 0;
	
	@Override
	public String toJson() {
		JSONObject json = null;
		String jsonString = super.toJson();

		try {
			// Reparsing the parent's string lets this class add keys without reaching Program's
			// private fields. If a put fails, for example because progressPercent is NaN, which
			// JSONObject rejects, the parent's JSON is returned without the download keys.
			json = new JSONObject(jsonString);
			json.put("progressPercent", this.progressPercent);
			json.put("progressLarge", this.progressLarge);
			json.put("downloadSpeed", this.downloadSpeed);
			json.put("downloadComplete", this.downloadComplete);
			json.put("cancelDownload", this.cancelDownload);
			json.put("savedTo", this.savedTo);
			json.put("queued", this.queued);
			json.put("hash", this.hash);
			json.put("filesize", this.filesize);
			json.put("timestampFinish", this.timestampFinish);
			jsonString = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return jsonString;
	}
}
