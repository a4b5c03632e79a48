/*
 * AsyncTask that runs ApiClient's login and wishlist request on a worker thread and returns the
 * titles, which onPostExecute appends to the fragment's remoteWishlist on the UI thread. Each
 * request gets its own ToastRetryListener on the stored activity. A null user or any handled
 * failure yields an empty list, so onPostExecute then adds nothing.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.app.Activity;
import android.os.AsyncTask;

import com.eltaza.SchoenerFernsehen2.api.ApiClient;
import com.eltaza.net.ApiIOException;
import com.eltaza.net.RetryLimitException;
import com.eltaza.net.ToastRetryListener;

import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Signs in with the given user name and password and fetches the account's wishlist off the UI
 * thread, then adds its titles to the channel list's remote wishlist.
 */
final class RemoteWishlistTask extends AsyncTask<String, Void, ArrayList<String>> {
	final ChannelListFragment fragment;
	private final ApiClient channelManager;
	private final Activity activity;

	RemoteWishlistTask(ChannelListFragment fragment, ApiClient channelManager, Activity activity) {
		this.fragment = fragment;
		this.channelManager = channelManager;
		this.activity = activity;
	}

	@Override
	protected ArrayList<String> doInBackground(String... credentials) {
		ArrayList<String> titles = new ArrayList<String>();
		try {
			Object user = channelManager.login(credentials[0], credentials[1], new ToastRetryListener(activity));

			// The wishlist is only requested when login returned a user.
			if (user != null) {
				titles.addAll(channelManager.getWishlist(new ToastRetryListener(activity)));
			}
		} catch (RetryLimitException e) {
			// Every failure is only printed. The remote wishlist then stays empty and matching
			// uses local entries only.
			e.printStackTrace();
		} catch (ApiIOException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}
		return titles;
	}

	@Override
	protected void onPostExecute(ArrayList<String> titles) {
		// addAll appends, so titles from an earlier run stay in the list.
		fragment.remoteWishlist.addAll(titles);
	}
}
