/*
 * Single HTTP client of the app, built on CookieHttpClient: getInstance creates it once, starts
 * its session and rebinds it to the calling activity; the load methods start AsyncTasks with that
 * activity and this client, while login and getWishlist make blocking GET requests whose XML
 * answers go through parse.
 */
package com.eltaza.SchoenerFernsehen2.api;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;

import com.eltaza.SchoenerFernsehen2.data.json.MessageQuery;
import com.eltaza.SchoenerFernsehen2.guide.Channel;
import com.eltaza.SchoenerFernsehen2.tasks.ChannelListLoadTask;
import com.eltaza.SchoenerFernsehen2.tasks.EpgLoadTask;
import com.eltaza.SchoenerFernsehen2.tasks.FeedbackTask;
import com.eltaza.SchoenerFernsehen2.tasks.ItemsListener;
import com.eltaza.SchoenerFernsehen2.tasks.MessagesListener;
import com.eltaza.SchoenerFernsehen2.tasks.MessagesTask;
import com.eltaza.SchoenerFernsehen2.tasks.RecordingsTask;
import com.eltaza.SchoenerFernsehen2.tasks.XmlChannelLoadTask;
import com.eltaza.net.ApiConstants;
import com.eltaza.net.ApiIOException;
import com.eltaza.net.ConnectionCallback;
import com.eltaza.net.CookieHttpClient;
import com.eltaza.net.RetryLimitException;
import com.eltaza.net.RetryListener;

import java.io.IOException;
import java.io.StringReader;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.Header;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * The app's one client of the API: it keeps the cookie session, starts the loading tasks and signs
 * in to the OTR wishlist.
 */
public final class ApiClient extends CookieHttpClient {

	/**
	 * Created lazily and never replaced; only the synchronized getInstance touches it.
	 */
	private static ApiClient instance = null;

	/** Loads that a pause cancels; onResume starts them again. */
	private final ArrayList<AsyncTask> loads = new ArrayList<AsyncTask>();

	private ApiClient(Activity activity) {
		super(activity);
	}

	/**
	 * Every call makes the given activity the one the requests and tasks run for.
	 */
	public static synchronized ApiClient getInstance(Activity activity) {
		if (instance == null) {
			instance = new ApiClient(activity);
			instance.initSession("api");
		}
		// Rebinding on every call means tasks started afterwards run for the newest caller, while
		// earlier tasks keep the activity they were built with.
		instance.activity = activity;
		return instance;
	}

	public static String getUserAgent() {
		// Example: release 4.4 and model ModelA give Mozilla/5.0 (Linux; U; Android 4.4; ModelA).
		return "Mozilla/5.0 (Linux; U; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
	}

	public void loadChannelList(boolean showProgress, ItemsListener listener) {
		// The started task is kept in loads so cancelTasks can stop it; loadEpg and loadRecordings
		// do the same.
		loads.add(new ChannelListLoadTask(activity, this, showProgress, listener).execute());
	}

	public void importChannelLists(boolean fromFile, ConnectionCallback listener, String... sources) {
		// Imports, like message and feedback tasks, are not added to loads, so cancelTasks,
		// cancelRequests and pauseTasks leave them running.
		new XmlChannelLoadTask(activity, this, true, fromFile, listener).execute(sources);
	}

	public void loadEpg(ConnectionCallback listener, Channel channel) {
		loads.add(new EpgLoadTask(activity, this, false, listener).execute(channel));
	}

	public void loadRecordings(ConnectionCallback listener, Channel channel) {
		loads.add(new RecordingsTask(activity, this, false, listener).execute(channel));
	}

	public void loadMessages(MessagesListener listener, MessageQuery... queries) {
		// While a MessagesTask runs, further calls are dropped rather than queued, and their
		// listener hears nothing.
		if (!MessagesTask.running.get()) {
			new MessagesTask(activity, this, listener).execute(queries);
		}
	}

	public void sendFeedback(ConnectionCallback listener, JSONObject report) {
		new FeedbackTask(activity, this, listener).execute(report);
	}

	public void cancelTasks() {
		// cancel(true) may interrupt a running task; finished tasks stay in loads until this
		// clear, and cancelling them has no effect.
		for (AsyncTask task : loads) {
			task.cancel(true);
		}
		loads.clear();
	}

	public void cancelRequests() {
		cancelTasks();
	}

	public void pauseTasks() {
		cancelTasks();
	}

	/**
	 * GET streamhub otr/login/?email=&password= answers &lt;user&gt;&lt;id&gt;..&lt;/id&gt;&lt;/user&gt; and a
	 * session cookie, which is saved. Returns the user id, or null when the login failed.
	 */
	public Object login(String user, String password, RetryListener retryListener)
			throws RetryLimitException, ApiIOException, IOException, ParserConfigurationException, SAXException {
		// URLEncoder form-encodes both values: an email a b@c is sent as a+b%40c.
		String body = get(ApiConstants.streamhub() + "otr/login/?email=" + URLEncoder.encode(user, "UTF-8")
				+ "&password=" + URLEncoder.encode(password, "UTF-8"), (Header[]) null, retryListener).getBody();
		// An empty body counts as a failed login and nothing is parsed.
		if (body.equals("")) {
			return null;
		}
		Element root = parse(body);
		if (!root.getTagName().equals("user")) {
			return null;
		}
		// Reached only when the root tag is user, so saveCookies runs only for an accepted login.
		saveCookies();
		return root.getElementsByTagName("id").item(0).getTextContent();
	}

	/**
	 * GET streamhub otr/wishlist/ with the login cookie answers
	 * &lt;wishlist&gt;&lt;title&gt;..&lt;/title&gt;..&lt;/wishlist&gt;; returns the titles.
	 */
	public ArrayList<String> getWishlist(RetryListener retryListener)
			throws RetryLimitException, ApiIOException, IOException, ParserConfigurationException, SAXException {
		ArrayList<String> titles = new ArrayList<String>();
		String body = get(ApiConstants.streamhub() + "otr/wishlist/", (Header[]) null, retryListener).getBody();
		if (!body.equals("")) {
			// Titles come from any depth in document order; example: two title elements give a
			// two-item list in that order, and an empty body gives an empty list without parsing.
			NodeList nodes = parse(body).getElementsByTagName("title");
			for (int i = 0; i < nodes.getLength(); i++) {
				titles.add(nodes.item(i).getTextContent());
			}
		}
		return titles;
	}

	private static Element parse(String xml) throws ParserConfigurationException, SAXException, IOException {
		// Makes a new factory and builder with default settings on every call; malformed XML
		// throws SAXException to the caller.
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)))
				.getDocumentElement();
	}
}
