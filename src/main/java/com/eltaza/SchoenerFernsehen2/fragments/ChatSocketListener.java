/*
 * Turns chat socket events into changes on a ChatFragment. The two-argument a dispatches by event
 * name. Message batches and join, part, username and error notices go through fragment.addMessage,
 * followed by ChatFragment.notifyChatChanged. User updates rebuild fragment.userList under its
 * lock. The no-argument a and b set fragment.reconnecting and post ResetChatUiRunnable or
 * DisconnectUiRunnable to the UI thread. Then a starts a JoinRoomRunnable, and b calls
 * chatClient.a while autoConnect holds; the error branch clears autoConnect.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import com.a.a.a.d;
import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.SchoenerFernsehen2.guide.content.chat.ChatUsername;
import com.eltaza.SchoenerFernsehen2.preferences.AppPreferences;

import java.io.IOException;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles chat socket events
 */
final class ChatSocketListener implements d {
	final ChatFragment fragment;

	/**
	 * Constructor
	 */
	ChatSocketListener(final ChatFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void a(String name, JSONObject... payload) {
		// Does nothing once the fragment is detached, as the texts below need its activity.
		if (this.fragment.getActivity() == null) {
			return;
		}
		JSONArray namesArray;
		// Every payload object is handled under the same event name.
		for (JSONObject p : payload) {
			if (name.equals("updatechat")) {
				try {
					// Each element needs username, data and time. A JSONException on one element
					// skips it and every later element of the array, since the try wraps the whole
					// loop.
					JSONArray theArray = p.getJSONArray("messages");
					for (int i = 0; i < theArray.length(); i++) {
						JSONObject subObj = theArray.getJSONObject(i);
						this.fragment.addMessage(subObj.getString("username"),
								subObj.getString("data"),
								subObj.getLong("time"));
						ChatFragment.notifyChatChanged();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if (name.equals("updateusers")) {
				// names() returns null for an object with no keys, which leaves the list cleared
				// and empty.
				namesArray = p.names();
				// The clear, the adds and the sort hold the lock together, so a reader never sees
				// a partial list.
				synchronized (this.fragment.userList) {
					// rebuild the user list
					this.fragment.userList.clear();
					if (namesArray != null) {
						for (int i = 0; i < namesArray.length(); i++) {
							try {
								// Each key maps to a user object whose username becomes one
								// ChatUsername.
								JSONObject subObj = p.getJSONObject(namesArray
										.getString(i));
								String username = subObj.getString("username");
								ChatUsername user = new ChatUsername();
								user.setName(username);
								this.fragment.userList.add(user);
							} catch (JSONException e) {
								// some elements may not contain "username"
							}
						}
					}
					Collections.sort(this.fragment.userList,
							new ChatUsernameComparator(this.fragment));
				}
			} else if (name.equals("join")) {
				try {
					// Notices use an empty sender and time 0, with the username put into a
					// localized string from the activity.
					this.fragment.addMessage(
							"",
							this.fragment.getActivity()
									.getString(
											R.string.x_joined_room,
											p.getString("username")), 0);
					ChatFragment.notifyChatChanged();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if (name.equals("part")) {
				try {
					this.fragment.addMessage(
							"",
							this.fragment.getActivity().getString(R.string.x_left_room,
									p.getString("username")), 0);
					ChatFragment.notifyChatChanged();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if (name.equals("usernameis")) {
				try {
					String msgText = "";
					String oldUsername = p.getString("old_username");
					String newUsername = p.getString("new_username");
					// Equal names give joined_as_x; otherwise wanted_x_got_y takes old_username,
					// then new_username.
					if (oldUsername.equals(newUsername)) {
						msgText = this.fragment.getActivity().getString(R.string.joined_as_x,
								newUsername);
					} else {
						msgText = this.fragment.getActivity().getString(
								R.string.wanted_x_got_y, oldUsername,
								newUsername);
					}
					this.fragment.addMessage("", msgText, 0);
					ChatFragment.notifyChatChanged();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if (name.equals("error")) {
				try {
					String error = p.getString("error_code");
					String errorString = "";
					if (error.equals("SHORT_USERNAME")) {
						// Clearing autoConnect here, for both SHORT_USERNAME and BANNED, makes b
						// skip its chatClient.a call.
						this.fragment.autoConnect = false;
						errorString = this.fragment.getActivity()
								.getString(R.string.small_username);
					} else if (error.equals("BANNED")) {
						this.fragment.autoConnect = false;
						// A BANNED payload without reason_message throws here, which skips the
						// notice after autoConnect is already cleared.
						String reason = p.getString("reason_message");
						errorString = this.fragment.getActivity().getString(
								R.string.banned_for_x, reason);
						this.fragment.chatClient.b();
					}
					this.fragment.addMessage("", errorString, 0);
					ChatFragment.notifyChatChanged();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public final void a(String message) {
		// Plain string and JSON messages are shown verbatim after an onMessage: prefix.
		this.fragment.addMessage("", 
				"onMessage: " + message, 0);
		ChatFragment.notifyChatChanged();
	}

	@Override
	public final void a(JSONObject message) {
		this.fragment.addMessage("", 
				"onMessage: " + message.toString(), 0);
		ChatFragment.notifyChatChanged();
	}

	@Override
	public final void a() {
		// Only acts while the fragment has an activity, as the strings and the UI runnable need
		// it.
		if (this.fragment.getActivity() != null) {
			this.fragment.reconnecting = true;
			this.fragment.getActivity().runOnUiThread(new ResetChatUiRunnable(this));
			// Preferences are reloaded before the join thread starts, since JoinRoomRunnable reads
			// the chat username from fragment.preferences.
			this.fragment.preferences = AppPreferences.load(this.fragment.getActivity());
			this.fragment.addMessage("",
					this.fragment.getActivity()
							.getString(R.string.conn_established),
					0);
			ChatFragment.notifyChatChanged();

	    	// join our room
	    	if (this.fragment.chatClient != null) {
				// The join runs as a daemon thread, off the calling thread.
				final Thread joinThread = new Thread(new JoinRoomRunnable(this));
				joinThread.setDaemon(true);
				joinThread.start();
	    	}
	    }
	}

	@Override
	public final void b() {
		if (this.fragment.getActivity() != null) {
			this.fragment.reconnecting = false;
	    	// The disconnect UI changes run later on the UI thread, while the notice below is
	    	// added right away.
	    	this.fragment.getActivity().runOnUiThread(new DisconnectUiRunnable(this));
			this.fragment.addMessage("",
					this.fragment.getActivity()
							.getString(R.string.conn_terminated),
					0);
			ChatFragment.notifyChatChanged();

	    	try {
	    		// reconnect
				if (this.fragment.autoConnect && this.fragment.chatClient != null) {
	    			// An IOException from chatClient.a is only printed, and no further attempt
	    			// follows from here.
	    			this.fragment.chatClient.a();
	    		}
		    } catch (IOException e) {
		    	e.printStackTrace();
		    }
		}
	}
}
