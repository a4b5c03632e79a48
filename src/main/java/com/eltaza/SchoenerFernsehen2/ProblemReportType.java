/*
 * Enum of feedback problem kinds, each with a label equal to its constant name and a numeric code
 * from 1 to 5, which ShareFeedbackClickListener uses as the report type; toString returns the
 * label.
 */
package com.eltaza.SchoenerFernsehen2;

public enum ProblemReportType {
	NO_SOUND("NO_SOUND", 1), ENDLESS_BUFFERING("ENDLESS_BUFFERING", 2), BAD_PICTURE("BAD_PICTURE", 3), OTHER(
			"OTHER", 4), RECOMMEND_CHANNEL("RECOMMEND_CHANNEL", 5);

	String label = null;
	int code = 0;

	private ProblemReportType(String label, int code) {
		this.label = label;
		this.code = code;
	}

	@Override
	public final String toString() {
		return this.label;
	}
}
