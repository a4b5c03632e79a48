/*
 * Waits 500 ms and then calls loadGuide; an interrupt only cuts the wait short and never skips the
 * load.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

final class DelayedRefreshRunnable implements Runnable {
	final EPGFragment epgFragment;

	DelayedRefreshRunnable(EPGFragment epgFragment) {
		this.epgFragment = epgFragment;
	}

	public void run() {
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}
		epgFragment.loadGuide();
	}
}
