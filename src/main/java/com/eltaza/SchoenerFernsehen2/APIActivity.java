/*
 * Turns an incoming view link into a pending channel list URL and then always asks the user, in
 * one dialog, whether to add it. onCreate reads the link's scheme, host and path segments, decodes
 * the list URL according to one of two link shapes, and leaves the result in channelUrl,
 * channelPending and pathSegments. The add button gets a ChannelAddListener built with this
 * activity and the scheme; the other button gets an APIExitClickListener.
 */
package com.eltaza.SchoenerFernsehen2;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragmentActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/** Handles links from other apps or websites that offer a new channel list,
 * and asks the user whether to add it */

public class APIActivity extends SherlockFragmentActivity {
	/** URL taken from the incoming link; channelPending is set once it was
	 * decoded as a channel list */
	String channelUrl = null;
	boolean channelPending = false;
	/**
	 * Copy of the link's path segments; for the scheme-based links it is replaced by exactly two
	 * entries, the channel list URL and the decoded file name.
	 */
	ArrayList pathSegments = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);		
		
		Intent intent = getIntent();
		Uri intentData = intent.getData();
		
		/** Should have data since the activity was explicitly launched
		 * as a result of this */
		if (intentData != null)
		{
			String uriScheme = intentData.getScheme();
			String uriDomain = intentData.getHost();
			List<String> segments = intentData.getPathSegments();
			pathSegments = new ArrayList();
			pathSegments.addAll(segments);
			
			String fullUri = uriScheme + "://" + uriDomain + intentData.getEncodedPath();
			String decodedChannelUrl = null;

			if (uriDomain.equals("android.schoener-fernsehen.com"))
			{
				// Path: add_channel/.../<encoded channel list URL>
				if (pathSegments.size() > 2 && pathSegments.get(0).equals("add_channel"))
				{
					// Index 2 is taken, so segment 1 is passed over; the size check above
					// guarantees index 2 exists.
					decodedChannelUrl = (String) pathSegments.get(2);
					try 
					{
						decodedChannelUrl = URLDecoder.decode(decodedChannelUrl, "UTF-8");
						// Both fields are set only after decoding succeeds; a malformed escape
						// throws IllegalArgumentException and leaves channelUrl null and
						// channelPending false, yet the dialog below is still shown.
						channelUrl = decodedChannelUrl;
						channelPending = true;
					}
					catch (UnsupportedEncodingException e) {}
					catch (IllegalArgumentException e) {}
				}
			}
			else if (uriScheme.equals("ltvlink") || uriScheme.equals("addnewtvchannel"))
			{
				/* Link of the form scheme://<encoded host>/<encoded file name>:
				 * the host becomes the channel list URL, the file name is kept */

				if (pathSegments.size() > 0)
				{
					try
					{
						decodedChannelUrl = "http://" + URLDecoder.decode(uriDomain, "UTF-8");
						channelUrl = decodedChannelUrl;
						// If decoding the file name fails, channelUrl is already set but
						// channelPending stays false and pathSegments keeps the original segments.
						String filename = URLDecoder.decode((String) pathSegments.get(0), "UTF-8");
						pathSegments.clear();
						pathSegments.add(decodedChannelUrl);
						pathSegments.add(filename);
						channelPending = true;
					}
					catch (UnsupportedEncodingException e) {}
					catch (IllegalArgumentException e) {}
				}
			}
			else
			{
				// Any other link keeps its full URI, undecoded, and leaves channelPending false.
				channelUrl = fullUri;
			}

			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setTitle(R.string.new_channel_list);
			alertDialog.setMessage(R.string.new_channel_list_confirm);
			alertDialog.setPositiveButton(R.string.add_channel, new ChannelAddListener(this, uriScheme));
			alertDialog.setNegativeButton(R.string.no_thanks, new APIExitClickListener(this));

			alertDialog.create().show();
		}
	}

	@Override 
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}	
}
