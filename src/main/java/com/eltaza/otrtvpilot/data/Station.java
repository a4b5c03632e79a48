/*
 * Holds a station's title, country, language and favourite flag and turns them into a JSON string,
 * which Program embeds in its own JSON.
 */
package com.eltaza.otrtvpilot.data;

import org.json.JSONException;
import org.json.JSONObject;

public final class Station {

	private String title = null;
	private String country = null;
	private String language = null;
	private boolean favourite = false;

	/**
	 * JSONObject.put drops a key whose value is null, so a station with no country yields no
	 * country key; returns null if building fails.
	 */
	public final String toJson() {
		JSONObject json = null;
		String jsonString = null;

		try {
			json = new JSONObject();
			json.put("title", this.title);
			json.put("country", this.country);
			json.put("language", this.language);
			json.put("favourite", this.favourite);
			jsonString = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return jsonString;
	}

	public final void setTitle(String _title)
	{
		// Stores the title upper-cased with the default locale; a null argument throws
		// NullPointerException.
		this.title = _title.toUpperCase();
	}
}
