/*
 * Wraps a named HttpSession, persisting its cookies in the default shared preferences and turning
 * HTTP results into ApiResponse objects. initSession has to run first: it sets the cookie key
 * prefix, fetches the session and loads saved cookies, and every other method uses that session.
 * get checks connectivity, retries failed executes and answers one 401 Basic challenge; post sends
 * a form once. The static dialogShowing flag is shared with ConnectionAlertTask and the alert
 * listeners, so only one no-connection dialog is up at once.
 */
package com.eltaza.net;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.eltaza.net.util.Base64Util;
import com.eltaza.otractivity.util.ActivityUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CookieHttpClient {
	public Activity activity;
	
	/**
	 * Shared by all instances; while true, get returns an empty status-0 response without touching
	 * the network.
	 */
	static AtomicBoolean dialogShowing = new AtomicBoolean(false);
	private HttpSession client;

	private HttpGet lastGet;
	private HttpPost lastPost;
	private HttpResponse response;

	private int statusCode;
	/**
	 * Set after the first 401, so a second 401 before any 200 ends in ApiIOException instead of
	 * looping.
	 */
	private boolean authAttempted = false;
	
	private String cookiePrefix = "ck_";
	/**
	 * cookiePrefix plus the session name, set by initSession; each saved cookie's preference key
	 * is this plus the cookie name.
	 */
	private String cookieKeyPrefix = "";
	
	/**
	 * Counts consecutive failed executes in get; reset on success, when the limit is hit, and at
	 * the start of post.
	 */
	int retryCount = 0;
	
	public CookieHttpClient(Activity activity) {
		super();
		this.activity = activity;
	}
	
	/**
	 * Writes one JSON entry per cookie plus a list of their keys under cookie_collection, then
	 * commits all of it together.
	 */
	public void saveCookies() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		SharedPreferences.Editor editor = prefs.edit();
		
		CookieStore jar = client.getCookieJar();
		
		if (jar != null) {
			List<Cookie> cookies = jar.getCookies();
			JSONArray cookieCollection = new JSONArray();
			
			for (final Cookie cookie : cookies) {
				Date expires = cookie.getExpiryDate();
				// Expiry is kept in seconds; a cookie without one gets now plus 2592000 s (30
				// days).
				Long expiration = System.currentTimeMillis() / 1000 + 60 * 60 * 24 * 30; // 30 Days validity
				if (expires != null) expiration = expires.getTime() / 1000;
				
				try {
					editor.putString(cookieKeyPrefix+cookie.getName(), new JSONObject().put("value",cookie.getValue()).put("domain",cookie.getDomain()).put("path",cookie.getPath()).put("expires", expiration).toString());
					cookieCollection.put(cookieKeyPrefix + cookie.getName());
				} catch (JSONException e) { }
			}
			editor.putString("cookie_collection", cookieCollection.toString());
			editor.commit();
			
			
			client.setCookieJar(jar);
		}
	}
	
	public void loadCookies() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		CookieStore cookies = client.getCookieJar();
		
		if (cookies != null) {
			// Load the stored cookie collection
			JSONArray coll = null;
			try {
				coll = new JSONArray(prefs.getString("cookie_collection", "[]"));
			} catch (JSONException e) {  }
			
			if (coll != null) {
				for (int i=0; i<coll.length(); i++) {
					try {
						// The stored key carries the prefix, stripped as a regex anchor: with
						// prefix ck_main, the entry ck_mainsid gives cookie name sid, then read
						// back from ck_mainsid.
						String name = coll.getString(i).replaceFirst("^"+cookieKeyPrefix, "");
						
						JSONObject cookie = new JSONObject(prefs.getString(cookieKeyPrefix+name, "{}"));
						
						String domain = cookie.optString("domain");
						String path = cookie.optString("path");
						
						// A missing value throws JSONException, which skips only this cookie.
						String value = cookie.getString("value");
						Long expires = cookie.optLong("expires");
						
						BasicClientCookie c = new BasicClientCookie(name, value);
						c.setDomain(domain);
						c.setPath(path);
						// Converts seconds back to milliseconds; an entry without expires yields 0
						// from optLong and so an expiry at epoch time zero.
						c.setExpiryDate(new java.sql.Date(expires * 1000));
						
						cookies.addCookie(c);
						
					} catch (JSONException e) { }
				}
				client.setCookieJar(cookies);
				
			}
		}
	}
	
	public final void initSession(String name) {
		// Must be set before loadCookies, which builds its preference keys from this prefix.
		this.cookieKeyPrefix = this.cookiePrefix + name;
		
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, 3000);
		
		client = HttpSession.getInstance(name);
		loadCookies();
	}
	
	/**
	 * Waits 500 ms and re-enters get, so each retry adds one level of recursion.
	 */
	private ApiResponse retryRequest(String url, Header[] headers, RetryListener retryListener) throws RetryLimitException, ApiIOException, IOException {
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) { }
		return get(url, headers, retryListener);
	}
	
	public ApiResponse get(String url, Header[] headers, RetryListener retryListener) throws RetryLimitException, ApiIOException, IOException {
		ApiResponse response;
		
		ConnectivityManager cm =
	        (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

	    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
	    boolean isConnected = (activeNetwork != null) &&
	                          activeNetwork.isConnectedOrConnecting();
		
	    // An open no-connection dialog suppresses requests entirely, so repeated calls don't stack
	    // further dialogs.
	    if (dialogShowing.get()) {
	    	response = new ApiResponse("", null, null, 0);
	    } else if (!isConnected) {
	    	  // The dialog is built through runOnUiThread, since Android dialogs must be created
	    	  // on the UI thread.
	    	  activity.runOnUiThread(new ConnectionAlertTask(this));
	    	  response = new ApiResponse("", null, null, 0);
	    } else {
	    	  this.lastGet = new HttpGet(url);
	    	  if (headers != null) for (Header header : headers) this.lastGet.addHeader(header);
	    	  
	    	  try {
	    		  this.response = client.execute(this.lastGet);
	    	  } catch (Exception e) {
				e.printStackTrace();
				// Up to 5 retries follow the first failure, 6 executes in all; the listener is
				// told attempts 1 to 5 and its return value is not consulted.
				if (this.retryCount < 5) {
					this.retryCount++;
					if (retryListener != null) retryListener.onRetry(this.retryCount);
					return retryRequest(url, headers, retryListener);
				} else {
					this.retryCount = 0;
					throw new RetryLimitException();
				}
	    	  }
	    	  // Reached only after a successful execute, so the next failure starts counting from
	    	  // zero.
	    	  this.retryCount = 0;
	    	  
	    	  
	    	  this.statusCode = this.response.getStatusLine().getStatusCode();
	    	  
	    	  if (this.statusCode == HttpStatus.SC_OK) {
	    		  this.authAttempted = false;
	        	  
	    		  try {
					InputStream input = this.response.getEntity().getContent();
					// The body is trimmed at both ends; the already-read stream is still handed to
					// ApiResponse.
					String body = ActivityUtils.readStream(input).replaceAll("\\s+$","").replaceAll("^\\s+","");
					response = new ApiResponse(body, input, this.response.getAllHeaders(), this.response.getStatusLine().getStatusCode());
				} catch (IOException e) {
					e.printStackTrace();
					response = new ApiResponse("", null, this.response.getAllHeaders(), this.response.getStatusLine().getStatusCode());
				} catch (IllegalStateException e) {
					e.printStackTrace();
					response = new ApiResponse("", null, this.response.getAllHeaders(), this.response.getStatusLine().getStatusCode());
				}
	        	  
	    	  } else if (this.statusCode == HttpStatus.SC_UNAUTHORIZED) {
	    		  // authAttempted stays true until a 200 resets it, so this branch catches a
	    		  // rejected retry.
	    		  if (this.authAttempted) {
	    			  throw new ApiIOException("1:Authentication failed.");
	    		  } else {
	    			  this.authAttempted = true;
	    			  
					  Header[] responseHeaders = this.response.getAllHeaders();

					  String method = null;
					  
					  for (Header header : responseHeaders) {
						  if (!(header.getName().toLowerCase().equals("www-authenticate"))) continue;
						  
						  // Captures the scheme before realm=, e.g. Basic realm='api' gives Basic;
						  // when several WWW-Authenticate headers match, the last one wins.
						  Pattern p = Pattern.compile("(\\w*)\\s+realm=['\"]([^'\"]+)['\"]");
						  Matcher m = p.matcher(header.getValue());
						  
						  if (m.find()) {
							  method = m.group(1);
							  m.group(2);
						  }
					  }
					  if (method == null || !(method.equals("Basic"))) {
						  throw new ApiIOException("2:'"+method+"' is not a supported method of authentication. Only 'Basic' is allowed.");
					  }
					  
					  String key = Base64Util.encode("no:auth");
					  // The retry carries only the Authorization header, not the caller's headers,
					  // and its result is returned directly.
					  return get(url, new Header[] { new BasicHeader("Authorization", method + " " + key) }, retryListener);
	    		  }
	    	  } else {
	    		  // Any other status gives an empty body with the response headers and status
	    		  // code.
	    		  response = new ApiResponse("", null, this.response.getAllHeaders(), this.response.getStatusLine().getStatusCode());
	    	  }
		}
		
		return response;
	}

	/**
	 * Unlike get, post does no connectivity check, retry or auth handling; retryCount is only
	 * reset.
	 */
	public ApiResponse post(String url, List vars, Header[] headers) throws RetryLimitException {
		this.retryCount = 0;
		  try {
				this.lastPost = new HttpPost(url);
				this.lastPost.setEntity(new UrlEncodedFormEntity(vars));
				
				this.response = client.execute(this.lastPost);
				  
				this.statusCode = this.response.getStatusLine().getStatusCode();
				
				if (this.statusCode == HttpStatus.SC_OK) {
					
				  try {
					  InputStream input = this.response.getEntity().getContent();
					  String body = ActivityUtils.readStream(input).replaceAll("\\s+$","").replaceAll("^\\s+","");
					  return new ApiResponse(body, input, this.response.getAllHeaders(), this.response.getStatusLine().getStatusCode());
			  	  } catch (IOException e) {
					  // A 200 whose body cannot be read is reported as RetryLimitException.
					  throw new RetryLimitException();
			  	  }
				} else {
					return new ApiResponse("", null, this.response.getAllHeaders(), this.response.getStatusLine().getStatusCode());
				}
			  
			  } catch (ClientProtocolException e) {

				e.printStackTrace();
				// Execute failures, and an encoding error while building the form entity, return
				// null rather than throwing.
				return null;
			  } catch (IOException e) {
				e.printStackTrace();
				return null;
			}
	}
}
