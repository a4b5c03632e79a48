/*
 * Imports custom channels from XML channel files, fetched by URL through the ApiClient or read
 * from local paths. It merges them into the JSON list stored under the custom-channel cache key
 * that ChannelListLoadTask reads. parseChannels starts from the stored list, adds each channel
 * with an unknown stream URL and updates matching ones when the file is newer, counting both in
 * newChannelCount. onPostExecute writes the list back only when that count is positive. The
 * callback gets onFailure in onPreExecute, then onStart after a change or onSuccess otherwise,
 * then onDone.
 */
package com.eltaza.SchoenerFernsehen2.tasks;

import android.app.Activity;
import android.os.AsyncTask;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.SchoenerFernsehen2.api.ApiClient;
import com.eltaza.SchoenerFernsehen2.guide.content.channels.Channel;
import com.eltaza.SchoenerFernsehen2.guide.content.channels.ChannelList;
import com.eltaza.SchoenerFernsehen2.fragments.ProgressDialogFragment;
import com.eltaza.net.ApiIOException;
import com.eltaza.net.ApiResponse;
import com.eltaza.net.ConnectionCallback;
import com.eltaza.net.RetryLimitException;
import com.eltaza.net.ToastRetryListener;
import com.eltaza.net.settings.Services;
import com.eltaza.otractivity.util.ActivityUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONArray;
import org.json.JSONException;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public final class XmlChannelLoadTask extends AsyncTask<String, Void, JSONArray> {

	/** Call back after download finished */
	private ConnectionCallback listener = null;

	/** Activity the task runs for */
	private Activity activity = null;

	/** Progress dialog while loading */
	private ProgressDialogFragment progressDialog = null;

	/** Show progress dialog */
	private boolean showProgress = true;

	/** Number of new or updated channels */
	private int newChannelCount = 0;

	/** Sources are local files instead of URLs */
	private boolean fromFile = false;


	@Override
	protected final JSONArray doInBackground(String... params) {
		// Each param is one source, either a URL or a file path depending on fromFile; null
		// entries are skipped.
		return parseChannels(params);
	}

	@Override
	protected final void onPostExecute(final JSONArray result) {
		// The stored value is replaced by the whole merged list, including channels this import
		// did not touch.
		if (this.newChannelCount > 0) {
			Services.getInstance(this.activity).putString("com.eltaza.SchoenerFernsehen2.GET_CUSTOM_CHANNEL_CACHE", result.toString());
			this.listener.onStart();
		}
		else {
			this.listener.onSuccess();
		}

		try {
			// If no dialog was shown, progressDialog is null and the exception from dismiss is
			// absorbed by the catch below.
			if (this.activity != null && !this.activity.isFinishing()) {
				this.progressDialog.dismiss();
			}
			this.progressDialog = null;
		}
		catch (Exception e) {
			// we ignore all exceptions on dismissing the dialog
		}

		this.listener.onDone();
	}

	/** Client needed to fetch channel file */
	private ApiClient api;

	public XmlChannelLoadTask(Activity activity, ApiClient api, boolean showProgress, boolean fromFile, ConnectionCallback listener) {
		this.activity = activity;
		this.listener = listener;
		this.api = api;
		this.showProgress = showProgress;
		this.fromFile = fromFile;
	}

	@Override
	protected final void onPreExecute() {
		this.listener.onFailure();

		if (this.showProgress && this.activity != null && !this.activity.isFinishing()) {
			this.progressDialog = ProgressDialogFragment.newInstance(R.string.getting_channels);
			this.progressDialog.show(((SherlockFragmentActivity) this.activity).getSupportFragmentManager(),
				ProgressDialogFragment.TAG + this.getClass().getSimpleName());
		}
	}

	@SuppressWarnings("null")
	private JSONArray parseChannels(String... params) {
		// Parse old channel structure if existing
		final String value = Services.getInstance(this.activity).getCached("com.eltaza.SchoenerFernsehen2.GET_CUSTOM_CHANNEL_CACHE",
			315360000L, new EmptyCacheSource());

		ChannelList channelList;
		try {
			// Stored JSON that fails to parse is replaced by an empty list, so the next import
			// that changes something overwrites it.
			channelList = ChannelList.parse(value);
		}
		catch (final JSONException e1) {
			channelList = new ChannelList();
		}

		// @formatter:off
		for (String src : params) {
			if (src == null) {
				continue;
			}

			try {
				final InputSource isrc;

				if (!this.fromFile) {
					// The reply body is turned into UTF-8 bytes so the parser reads a byte stream,
					// which the finally block below closes.
					final ApiResponse response = this.api.get(src, null, new ToastRetryListener(this.activity));
					isrc = new InputSource(new ByteArrayInputStream(response.getBody().getBytes("utf-8")));
				}
				else {
					if (src.startsWith("file://")) {
						src = src.substring(7);
					}
					final File file = new File(src);
					final FileInputStream fis = new FileInputStream(file);
					isrc = new InputSource(fis);
				}

				final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				// Parsers that do not support these features throw here, and the import continues
				// with their default settings.
				try {
					// do not resolve external entities
					factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
					factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				}
				catch (final ParserConfigurationException e) {
					// parser does not support these features
				}
				final DocumentBuilder db = factory.newDocumentBuilder();

				// get the timestamp of the channels xml file
				Element eTmp;
				try {
					eTmp = db.parse(isrc).getDocumentElement();
				}
				finally {
					// Closing in finally releases the file or byte stream even when parsing
					// throws.
					isrc.getByteStream().close();
				}
				// Without a timestamp element the current value from getBerlinTime is used, so
				// such a file updates every matching channel with an older stored timestamp. A
				// non-numeric timestamp throws NumberFormatException and skips this source.
				long timestamp = ActivityUtils.getBerlinTime();
				if (!ActivityUtils.getElementText(eTmp, "timestamp").equals("")) {
					timestamp = Long.valueOf(ActivityUtils.getElementText(eTmp, "timestamp"));
				}

				final NodeList nlChannels = eTmp.getElementsByTagName("channel");
				if (nlChannels != null && nlChannels.getLength() > 0) {
					for (int i = 0; i < nlChannels.getLength(); ++i) {
						// get all elements of the channel
						eTmp = (Element) nlChannels.item(i);
						final String name = ActivityUtils.getElementText(eTmp, "name");

						// Fall back to the stream element if there is no url element
						String url = ActivityUtils.getElementText(eTmp, "url");
						// A channel that has only a stream element uses that element's text as its
						// URL.
						if (url.equals("")) {
							url = ActivityUtils.getElementText(eTmp, "stream");
						}

						// Check wether channel is already existing or new
						boolean already = false;
						// Example: a stored channel with this URL and timestamp 100 is renamed and
						// counted when the file has timestamp 200, but is left unchanged at 100;
						// either way it is not added again. A channel repeated in one file matches
						// the copy just added and is not duplicated.
						for (Channel cng : channelList.getChannels()) {
							// Channels with exactly the same stream URL are the same channel
							if (url.equals(cng.getStream())) {
								// Update old channel if the file is newer
								if (timestamp > cng.getTimestamp()) {
									cng.setName(name);
									cng.setStream(url);
									cng.setTimestamp(timestamp);
									this.newChannelCount++;
								}
								already = true;
								break;
							}
						}

						// Channel is new channel
						if (!already) {
							// New channels are appended after the existing ones and counted, so a
							// write-back happens even when no existing channel changed.
							final Channel cng = new Channel();
							cng.setName(name);
							cng.setStream(url);
							cng.setTimestamp(timestamp);
							channelList.getChannels().add(cng);
							this.newChannelCount++;
						}
					}
				}

			}
			catch (final IOException e) {
				// Each exception ends only the current source; channels merged from earlier
				// sources stay, and the loop goes on with the next source.
				e.printStackTrace();
			}
			catch (final RetryLimitException e) {
				e.printStackTrace();
			}
			catch (final ApiIOException e) {
				e.printStackTrace();
			}
			catch(final ParserConfigurationException e) {
				e.printStackTrace();
			}
			catch(final SAXException e) {
				e.printStackTrace();
			}
			catch(final NumberFormatException e) {
				e.printStackTrace();
			}
		}
		// @formatter:on

		return channelList.toJson();
	}
}
