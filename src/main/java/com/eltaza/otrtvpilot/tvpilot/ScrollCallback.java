package com.eltaza.otrtvpilot.tvpilot;

import android.os.Handler;
import android.os.Message;

import java.util.Calendar;
import java.util.Locale;

final class ScrollCallback implements Handler.Callback {

	final TVPilotView view;

	ScrollCallback(final TVPilotView view)
	{
		this.view = view;
	}

	// scroll messages
	@Override
	public final boolean handleMessage(final Message msg) {

		int x;

		// what 1 scrolls to the current hour, 2 scrolls to arg1/arg2, and 3 scrolls to
		// scrollTarget; the timeline is 200 px per hour.
		switch (msg.what) {
			case 1:
				// jump to now
				int now = Calendar.getInstance(Locale.GERMANY).get(Calendar.HOUR_OF_DAY) * 200;
				// At 14:xx, now is 2800, so newX is 2600. At hours 0 and 1, newX is clamped to 0.
				int newX = now - 200 > 0 ? now - 200 : 0;
				this.view.scrollByDelta(newX - view.getScrollX(), 0 - view.getScrollY());
				break;
			case 2:
				// jump to programs
				int x2 = msg.arg1;
				int y2 = msg.arg2;
				this.view.scrollByDelta(x2 - view.getScrollX(), y2 - view.getScrollY());
				break;
			case 3:
				// jump to program
				x = this.view.scrollTarget;
				this.view.scrollByDelta(x - view.getScrollX(), 0 - view.getScrollY());
				break;
		}

		// Returns true for every what value, including unknown ones.
		return true;

	}

}
