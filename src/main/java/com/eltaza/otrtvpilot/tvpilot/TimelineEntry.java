/*
 * Extends Download with timeline placement data and adds it to the inherited JSON. That data is
 * start, end and duration in minutes and percent, exact start and end dates, rating, screenshot
 * and a priority. RefreshCallback compares the dates with the current time and, when choosing what
 * to announce, prefers the entry with the lowest priority value.
 */
package com.eltaza.otrtvpilot.tvpilot;

import java.math.BigDecimal;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import com.eltaza.otrtvpilot.data.download.Download;

public final class TimelineEntry extends Download {
	
	private int minuteStart = 0;
	private int minuteEnd = 0;
	private int minuteDuration = 0;
	private BigDecimal percentStart = new BigDecimal("0");
	private BigDecimal percentEnd = new BigDecimal("0");
	private BigDecimal percentDuration = new BigDecimal("0");
	private Date startDate = null;
	private Date endDate = null;
	private String rating = "";
	private String screenshot = "";
	private int priority = 0;

	@Override
	public final String toJson() {
		JSONObject json = null;
		String jsonString = super.toJson();

		try {
			json = new JSONObject(jsonString);
			json.put("minuteStart", this.minuteStart);
			json.put("minuteEnd", this.minuteEnd);
			json.put("minuteDuration", this.minuteDuration);
			// BigDecimal values are written in string form, so their exact digits are kept rather
			// than turned into doubles.
			json.put("percentStart", this.percentStart.toString());
			json.put("percentEnd", this.percentEnd.toString());
			json.put("percentDuration", this.percentDuration.toString());
			// startDate and endDate must both be set before toJson, since getTime on a null date
			// throws NullPointerException; they are written as epoch milliseconds.
			json.put("startDate", this.startDate.getTime());
			json.put("endDate", this.endDate.getTime());
			json.put("rating", this.rating);
			json.put("screenshot", this.screenshot);
			jsonString = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
			// Unlike Program and Download, a failure here returns null rather than the parent's
			// JSON.
			jsonString = null;
		}

		return jsonString;
	}

	public final Date getStartDate()
	{
		return this.startDate;
	}

	public final void setStartDate(final Date startDate) {
		this.startDate = startDate;
	}

	public final Date getEndDate()
	{
		return this.endDate;
	}

	public final void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public final int getPriority() {
		return this.priority;
	}
}
