/*
 * Static helpers for an Android activity layer: reading CPU and memory facts from /proc text
 * through readStream, checking network state, comparing firmware versions, launching a companion
 * app or offering its store page, showing dialogs, logging with the caller's position, and keeping
 * values in one private preferences file. The launch helpers all end in launchAppOrPromptInstall,
 * carrying a one-action bundle from pilotBundle. The class holds no state; the preference helpers
 * share data only through that file.
 */
package com.eltaza.otractivity.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.otractivity.DialogLabels;
import com.eltaza.otrtvpilot.data.download.Download;
import com.eltaza.otrtvpilot.data.program.Program;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class ActivityUtils {

	/**
	 * Returns the number after "ARMv" on the first "Processor<tab>: ARMv" line of /proc/cpuinfo,
	 * so "Processor\t: ARMv7 Processor rev 2" gives 7; a missing file, a read error or no match
	 * leaves 0.
	 */
	public static int getArmVersion() {
		int arm = 0;
		File cpuinfo = new File("/proc/cpuinfo");
		try {
			InputStream is = new FileInputStream(cpuinfo);
			String content = readStream(is);
			Pattern pattern = Pattern.compile("Processor\\t: ARMv(\\d+)");
			Matcher m = pattern.matcher(content);
			boolean found = m.find();
			if(found && m.groupCount() > 0) {
				arm = Integer.parseInt(m.group(1));
			}
		} catch (FileNotFoundException e) {
		} catch (IOException e) {}
		return arm;
	}

	/**
	 * Builds "[Mem:free/total]" from the kB figures in /proc/meminfo; MemTotal must come before
	 * MemFree, because the lazy [\s\S]*? only spans forward. With no match or a read failure, both
	 * stay "n/a", giving "[Mem:n/a/n/a]".
	 */
	public static String getMemoryInfo() {
		String memtotal = "n/a";
		String memfree = "n/a";
		File memfile = new File("/proc/meminfo");
		try {
			InputStream is = new FileInputStream(memfile);
			String content = readStream(is);
			Pattern pattern = Pattern.compile("MemTotal:\\s*(\\d+).*?kB[\\s\\S]*?MemFree:\\s+(\\d+).*?kB");
			Matcher m = pattern.matcher(content);
			boolean found = m.find();
			try {
				if(found && m.groupCount() >= 2) {
					memtotal = m.group(1);
					memfree = m.group(2);
				}
			} catch(ArrayIndexOutOfBoundsException e) {}
		} catch (FileNotFoundException e) {
		} catch (IOException e) {}
		return "[Mem:" + memfree + "/" + memtotal + "]";
	}

	/**
	 * Returns the first non-blank token after "Processor<tab>: ", e.g. "ARMv7"; the fallback is
	 * the string "0", not null.
	 */
	public static String getProcessorName() {
		String procname = "0";
		File cpuinfo = new File("/proc/cpuinfo");
		try {
			InputStream is = new FileInputStream(cpuinfo);
			String content = readStream(is);
			Pattern pattern = Pattern.compile("Processor\\t: ([^\\s]+)");
			Matcher m = pattern.matcher(content);
			boolean found = m.find();
			if(found && m.groupCount() > 0) {
				procname = m.group(1);
			}
		} catch (FileNotFoundException e) {
		} catch (IOException e) {}
		return procname;
	}

	/**
	 * True while the active network is connected or still connecting; no active network gives
	 * false.
	 */
	public static boolean isNetworkConnected(final Context ctx) {
		ConnectivityManager connmgr = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = connmgr.getActiveNetworkInfo();
		return ni != null && ni.isConnectedOrConnecting();
	}

	/**
	 * Stricter than isNetworkConnected: background data must be on, the active network must be
	 * Wi-Fi or Ethernet, and it must be fully connected, so a mobile or still-connecting network
	 * gives false.
	 */
	public static boolean isWifiOrEthernetConnected(final Context ctx) {
		boolean connected = false;
		ConnectivityManager connmgr = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = connmgr.getActiveNetworkInfo();
		if(ni != null && connmgr.getBackgroundDataSetting()) {
			switch(ni.getType()) {
			case ConnectivityManager.TYPE_WIFI:
			case ConnectivityManager.TYPE_ETHERNET:
				connected = ni.isConnected();
			}
		}
		return connected;
	}

	/**
	 * Worked cases: "11" gives true; "10.1.3" gives true because its second part is above 0;
	 * "10.0.5" gives false; "10" gives false because group 2 is null and Integer.parseInt(null)
	 * throws a NumberFormatException, which is caught; text not starting with a digit fails find.
	 */
	public static boolean isVersionAboveTen(final String fwversion) {
		Pattern pattern = Pattern.compile("^(\\d+)\\.?(\\d+)?\\.?(\\d+)?\\.?(\\d+)?.*?$");
		Matcher m = pattern.matcher(fwversion);
		try {
			if (m.find()
					&& (Integer.parseInt(m.group(1)) > 10
							|| (Integer.parseInt(m.group(1)) == 10 && Integer.parseInt(m.group(2)) > 0))) {
				return true;
			}
		} catch(NumberFormatException e) {
		} catch(IllegalStateException e) {}
		return false; 
	}

	/**
	 * The package counts as installed only when both lookups succeed; a NameNotFoundException
	 * leaves it missing. Installed: its launch intent starts with data under "passBundle" and
	 * request code 302. Missing: a dialog offers the store button and a dismiss button, and only
	 * this dialog shows the title and message.
	 */
	public static void launchAppOrPromptInstall(Activity activity, String pkgName, String title,
			String message, String btnText, Bundle data) {
		AlertDialog.Builder adb = new AlertDialog.Builder(activity);
		adb.setTitle(title);
		adb.setMessage(message);
		boolean installed = false;
		PackageManager pm = activity.getPackageManager();
		try {
			ApplicationInfo ai = pm.getApplicationInfo(pkgName, 0);
			if (ai != null) {
				pm.getPackageInfo(pkgName, 0);
				installed = true;
			}
		} catch (NameNotFoundException e) {
		}
		if (installed) {
			Intent appIntent = pm.getLaunchIntentForPackage(pkgName);
			appIntent.putExtra("passBundle", data);
			activity.startActivityForResult(appIntent, 302);
		} else {
			adb.setPositiveButton(btnText, new MarketLinkClickListener(pkgName, activity));
			adb.setNeutralButton(DialogLabels.promptDismissLabel, new DismissClickListener());
			adb.create().show();
		}
	}

	/**
	 * Opens the recording in the OTR app, or offers to install the app when it is missing.
	 */
	public static void launchOTRActivity(Activity activity, long id) {
		// Only the EPG id is set on the program before it goes into the bundle.
		Program program = new Program();
		program.setEpgId(id);
		launchOtrApp(activity, pilotBundle("show", program));
	}

	/**
	 * Asks first; the ok button hands the recording to the OTR app for download.
	 */
	public static void launchDownloadDialog(Activity activity, String title, String content,
			String okBtn, String cancelBtn, long id) {
		// The Download is passed where pilotBundle expects a Program, so it goes through the same
		// toJson; nothing is sent until the ok button's listener runs.
		Download download = new Download();
		download.setEpgId(id);
		AlertDialog.Builder adb = new AlertDialog.Builder(activity);
		adb.setTitle(title);
		adb.setMessage(content);
		adb.setPositiveButton(okBtn, new OtrLaunchClickListener(activity, pilotBundle("download", download)));
		adb.setNegativeButton(cancelBtn, new DismissClickListener());
		adb.create().show();
	}

	/**
	 * Hands the recording to HomeloadTV, or offers its store page when it is missing.
	 */
	public static void launchHomeloadTV(Activity activity, String title, String content,
			String playStoreBtn, long id) {
		Program program = new Program();
		program.setEpgId(id);
		launchAppOrPromptInstall(activity, "com.homeloadtv", title, content, playStoreBtn,
				pilotBundle("homeload", program));
	}

	/**
	 * The install prompt texts come from string resources rather than from the caller.
	 */
	static void launchOtrApp(Activity activity, Bundle data) {
		launchAppOrPromptInstall(activity, "com.eltaza.otrapp", activity.getString(R.string.otr),
				activity.getString(R.string.not_installed), activity.getString(R.string.install_otrapp), data);
	}

	/**
	 * One action for the recorder app, in the action_count/action1/pilot1 form of EPGFragment.
	 */
	private static Bundle pilotBundle(String action, Program program) {
		// The count is always 1, matching the single numbered pair action1 and pilot1 written
		// below.
		Bundle data = new Bundle();
		data.putInt("action_count", 1);
		data.putString("action1", action);
		data.putString("pilot1", program.toJson());
		return data;
	}

	/**
	 * Takes the first descendant with that tag and joins the node values of its direct children,
	 * e.g. <title>News</title> gives "News"; no such element, or one with no children, gives "".
	 */
	public static String getElementText(Element ele, String elementname) {
		String result = "";
		NodeList childsn = ele.getElementsByTagName(elementname);
		if(childsn != null && childsn.getLength() > 0) {
			Element node = (Element) childsn.item(0);
			if(node == null || node.getFirstChild() == null) return "";
			NodeList nl = node.getChildNodes();
			for (int i = 0; i < nl.getLength(); i++)
				result += nl.item(i).getNodeValue();
		}
		return result;
	}

	/**
	 * The title comes from R.string.information, and the single neutral button only dismisses.
	 */
	public static void showInfoDialog(Context context, String text) {
		AlertDialog.Builder adb = new AlertDialog.Builder(context);
		adb.setTitle(context.getString(R.string.information));
		adb.setMessage(text);
		adb.setNeutralButton(DialogLabels.infoDismissLabel, new InfoDialogDismissListener());
		adb.create().show();
	}

	public static void showBadFlashDialog(Context context) {
		showInfoDialog(context, context.getString(R.string.bad_flash_downloaded));
	}

	public static void logDebug(String message) {
		StackTraceElement stel = Thread.currentThread().getStackTrace()[3];
		String file = ((String)stel.getClassName().subSequence(
				stel.getClassName().lastIndexOf(".") + 1, stel.getClassName().length()));
		int line = stel.getLineNumber();
		Log.d("OTR", file + "#" + line + ":" + message);
	}

	public static void logDebugWithTag(String tag, String message) {
		// Uses the same caller lookup as logDebug; the tag becomes "OTR." plus the given tag.
		StackTraceElement stel = Thread.currentThread().getStackTrace()[3];
		String file = ((String)stel.getClassName().subSequence(
				stel.getClassName().lastIndexOf(".") + 1, stel.getClassName().length()));
		int line = stel.getLineNumber();
		Log.d("OTR." + tag, file + "#" + line + ":" + message);
	}

	/**
	 * Decodes bytes as ISO-8859-1, so each byte becomes one char and decoding can't fail; the
	 * finally block closes the stream even when reading throws, and a null stream gives "".
	 */
	public static String readStream(InputStream is) throws IOException {
		String read = "";
		if(is != null) {
			Writer writer = new StringWriter();
			char[] buffer = new char[4096];
			try {
				Reader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"));
				int n;
				while ((n = reader.read(buffer)) != -1)
					writer.write(buffer, 0, n);
			} finally {
				is.close();
			}
			read = writer.toString();
		}
		return read;
	}

	public static long getBerlinTime() {
		// getTime().getTime() gives milliseconds since the epoch; the Berlin zone changes only the
		// Calendar's fields, not this instant.
		return Calendar.getInstance(TimeZone.getTimeZone("Europe/Berlin")).getTime().getTime();
	}

	/**
	 * Every preference helper opens the same private file by name and writes with commit(), which
	 * completes the write before it returns.
	 */
	public static void saveStringPref(Context context, String key, String pref) {
		SharedPreferences prefs = context.getSharedPreferences(
				"com.eltaza.otr.global", Context.MODE_PRIVATE);
		Editor editor = prefs.edit();
		editor.putString(key, pref);
		editor.commit();
	}

	public static void saveLongPref(Context context, String key, long pref) {
		SharedPreferences prefs = context.getSharedPreferences(
				"com.eltaza.otr.global", Context.MODE_PRIVATE);
		Editor editor = prefs.edit();
		editor.putLong(key, pref);
		editor.commit();
	}

	public static void saveIntPref(Context context, String key, int pref) {
		SharedPreferences prefs = context.getSharedPreferences(
				"com.eltaza.otr.global", Context.MODE_PRIVATE);
		Editor editor = prefs.edit();
		editor.putInt(key, pref);
		editor.commit();
	}

	/**
	 * Stores only true; getBooleanPref reads any key that was never flagged as false.
	 */
	public static void saveTrueFlag(Context context, String key) {
		SharedPreferences prefs = context.getSharedPreferences(
				"com.eltaza.otr.global", Context.MODE_PRIVATE);
		Editor editor = prefs.edit();
		editor.putBoolean(key, true);
		editor.commit();
	}

	public static String getStringPref(Context context, String key, String default_value) {
		SharedPreferences prefs = context.getSharedPreferences(
				"com.eltaza.otr.global", Context.MODE_PRIVATE);
		return prefs.getString(key, default_value);
	}

	public static long getLongPref(Context context, String key, long default_value) {
		SharedPreferences prefs = context.getSharedPreferences(
				"com.eltaza.otr.global", Context.MODE_PRIVATE);
		return prefs.getLong(key, default_value);
	}

	public static int getIntPref(Context context, String key, int default_value) {
		SharedPreferences prefs = context.getSharedPreferences(
				"com.eltaza.otr.global", Context.MODE_PRIVATE);
		return prefs.getInt(key, default_value);
	}

	public static boolean getBooleanPref(Context context, String key) {
		SharedPreferences prefs = context.getSharedPreferences(
				"com.eltaza.otr.global", Context.MODE_PRIVATE);
		return prefs.getBoolean(key, false);
	}

	/**
	 * Returns the package's versionName; gives null when the package isn't found, and "0" only if
	 * getApplicationInfo returns null instead of throwing.
	 */
	public static String getFlashPlayerVersion(Activity activity) {
		PackageManager pm = activity.getPackageManager();
		String flashversion = null;
		ApplicationInfo ai;
		try {
			// Is Flash Player installed?
			ai = pm.getApplicationInfo("com.adobe.flashplayer", 0);
			if(ai != null) {
				PackageInfo aip = pm.getPackageInfo("com.adobe.flashplayer", 0);
				flashversion = aip.versionName;
			} else {
				flashversion = "0";
			}
		} catch(NameNotFoundException e) {}
		return flashversion;
	}

	/**
	 * Moves from one parent width to the right back to the view's own place over 500 ms, speeding
	 * up as it goes; slideOutToRight runs the same path in reverse.
	 */
	public static Animation slideInFromRight() {
		Animation slideInRight = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, +1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		slideInRight.setDuration(500);
		slideInRight.setInterpolator(new AccelerateInterpolator());
		return slideInRight;
	}

	public static Animation slideOutToRight() {
		Animation SlideOutRight = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, +1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		SlideOutRight.setDuration(500);
		SlideOutRight.setInterpolator(new AccelerateInterpolator());
		return SlideOutRight;
	}
	
	/**
	 * Puts delim between items, e.g. {"a","b","c"} with ", " gives "a, b, c"; a single item comes
	 * back alone, and an empty array gives null rather than "".
	 */
	public static String join(String[] list, String delim) {
		int len = list.length;
		if (len == 0)
			return null;
		StringBuilder out = new StringBuilder();
		out.append(list[0]);
		for (int x = 1; x < len; ++x)
			out.append(delim).append(list[x]);
		return out.toString();
	}
}
