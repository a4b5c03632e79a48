/*
 * Handles the view's periodic refresh message. While the displayed day is today, it moves the now
 * pin and now button to the current time and picks running and soon-starting programs for
 * announcement. Each such tick posts message 1 again after ten seconds, so one initial message
 * keeps the loop going. Once the shown day differs from today, nothing is reposted and the loop
 * stops. It reads and writes TVPilotView's package-private fields directly, on refreshHandler's
 * looper.
 */
package com.eltaza.otrtvpilot.tvpilot;

import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

final class RefreshCallback implements Handler.Callback {

	final TVPilotView view;

	RefreshCallback(final TVPilotView view) {
		this.view = view;
	}

	// refresh messages
	@Override
	public final boolean handleMessage(final Message msg) {

		switch (msg.what) {
			case 1:
				Date d = Calendar.getInstance(Locale.GERMANY).getTime();

				// Compares dates as yyyyMMdd text, so only the calendar day matters, not the time.
				if (DateFormat.format("yyyyMMdd", this.view.day).toString().equals(DateFormat.format("yyyyMMdd", d).toString())) {
					// current time in hours; the timeline is 200 px per hour
					float fNow = ((Calendar.getInstance(Locale.GERMANY).get(Calendar.HOUR_OF_DAY) * 60.0f * 60.0f)
							+ (Calendar.getInstance(Locale.GERMANY).get(Calendar.MINUTE) * 60.0f)
							+ Calendar.getInstance(Locale.GERMANY).get(Calendar.SECOND)) / 60.0f / 60.0f;

					// Now pin
					RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(50, this.view.rowHeight * (this.view.rows.size() + 1) - 34);
					// Example: at 14:30:00 fNow is 14.5, so now sits at x 2900 and the 50 px pin's
					// left edge at 2850, ending exactly at now. Its height is rowHeight times
					// (rows + 1) minus 34, so with 60 px rows and 5 rows it is 326 px. The 48 dp
					// top margin starts it just below the 48 dp tall now button.
					lp.topMargin = (int) (48 * this.view.density);
					lp.leftMargin = (int) (fNow * 200) - 50;

					this.view.nowIndicator.setLayoutParams(lp);

					// Now button
					RelativeLayout.LayoutParams lpButton = new RelativeLayout.LayoutParams((int) (78 * this.view.density), (int) (48 * this.view.density));
					lpButton.topMargin = 0;
					// Centres the 78 dp button on the now position: its left edge is now x minus
					// 39 dp.
					lpButton.leftMargin = (int) ((int) (fNow * 200) - (39 * this.view.density));
					this.view.nowButton.setLayoutParams(lpButton);


					// Refresh listener
					if (this.view.listener != null) {
						ArrayList current = new ArrayList();
						ArrayList scheduled = new ArrayList();

						ArrayList source;
						// Filtered programs take precedence whenever any exist. Every element must
						// be a TimelineEntry, or the casts below throw ClassCastException.
						if (this.view.filteredPrograms.size() > 0)
							source = this.view.filteredPrograms;
						else
							source = this.view.programs;

						// Current
						for (Object programItem : source) {
							TimelineEntry teItem = (TimelineEntry) programItem;

							// Comparisons are strict: a program starting or ending exactly at the
							// current instant is not counted as current.
							if (teItem.getStartDate().before(d) && teItem.getEndDate().after(d))
								current.add(teItem);
						}

						// Starting within the next two minutes
						Calendar c = Calendar.getInstance(Locale.GERMANY);
						c.add(Calendar.MINUTE, 2);
						Date d2 = c.getTime();

						for (Object programItem : source) {
							TimelineEntry teItem = (TimelineEntry) programItem;

							// Matches anything not yet announced that starts after now and is still
							// running at now + 2 minutes; programs already running are left out.
							if (!this.view.announcedPrograms.contains(teItem) && teItem.getStartDate().after(d) && teItem.getStartDate().before(d2) && teItem.getEndDate().after(d2))
								scheduled.add(teItem);
						}

						TimelineEntry teCurrent = null;
						TimelineEntry teScheduled = null;

						// When both lists are non-empty, the lowest priority value is picked from
						// each, with ties keeping the earlier entry. Every scheduled entry is
						// marked announced, so none is selected again. With only current programs
						// nothing is chosen or recorded.
						if (current.size() > 0 && scheduled.size() > 0) {

							for (Object currentItem : current) {
								TimelineEntry teItem = (TimelineEntry) currentItem;
								if (teCurrent == null || teItem.getPriority() < teCurrent.getPriority())
									teCurrent = teItem;
							}

							for (Object scheduledItem : scheduled) {
								TimelineEntry teItem = (TimelineEntry) scheduledItem;

								this.view.announcedPrograms.add(teItem);

								if (teScheduled == null || teItem.getPriority() < teScheduled.getPriority())
									teScheduled = teItem;
							}

							if (teCurrent != null && teScheduled != null && teScheduled.getPriority() < teCurrent.getPriority()) {
								Listener listener = this.view.listener;
							}

						} else if (scheduled.size() > 0) {

							for (Object scheduledItem : scheduled) {

								TimelineEntry teItem = (TimelineEntry) scheduledItem;

								if (teScheduled == null
										|| teItem.getPriority() < teScheduled.getPriority())
									teScheduled = teItem;
							}

							// Here only the chosen entry is marked announced. Other scheduled
							// entries can still be picked on later ticks while they stay in the
							// two-minute window.
							this.view.announcedPrograms.add(teScheduled);
							Listener listener = this.view.listener;
						}
					}
					// Go on
					this.view.refreshHandler.sendEmptyMessageDelayed(1, 10 * 1000);
				}
				break;
		}
		// Every message counts as handled, including what values other than 1, which do nothing.
		return true;
	}
}
