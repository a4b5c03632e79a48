/*
 * Hosts a Flash stream player inside a WebView and drives it from Java by loading javascript:
 * URLs. loadChannel turns a Channel into a PlayerConfig, and buildPageHtml merges user preferences
 * and fixed buffer values into an HTML page. loadChannel then installs fresh chrome and page
 * clients and loads that page. The play, pause, mute, show and hide calls then invoke functions
 * that page defines. attachActivity must run before any of these, because the stored activity
 * supplies assets, strings, preferences and the UI thread; it also replaces the current page with
 * a blank one. onPause and pauseAll likewise swap in the blank page, which stops the stream.
 */
package com.eltaza.SchoenerFernsehen2.components;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.SchoenerFernsehen2.web.JsAlertChromeClient;
import com.eltaza.SchoenerFernsehen2.web.JsMessageListener;
import com.eltaza.SchoenerFernsehen2.web.PageLoadClient;
import com.eltaza.SchoenerFernsehen2.web.PlayerConfig;
import com.eltaza.SchoenerFernsehen2.api.ApiClient;
import com.eltaza.SchoenerFernsehen2.guide.Channel;
import com.eltaza.SchoenerFernsehen2.preferences.AppPreferences;
import com.eltaza.otractivity.util.ActivityUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * A extended implementation of {@link WebView}
 *
 */
public class SFWebView extends WebView implements SurfaceHolder.Callback {

    /**
     * Shared player instance
     */
    private static SFWebView instance = null;

    /**
     * Lazily creates the shared player on the first call, using that call's context. Later calls
     * return the same view whatever context they pass, and nothing here clears it, so the first
     * context stays referenced by the view.
     */
    public static SFWebView getInstance(Context context) {
        if (instance == null) {
            instance = new SFWebView(context);
        }
        return instance;
    }

    /**
     * Activity that holds the player
     */
    private Activity activity = null;

    /**
     * The base HTML template where the video is loaded. The fields containing placeholders will be
     * replaced in the buildPageHtml() function
     */
    private String template = null;

    /**
     * Reference to the Flash paint surface
     */
    private SurfaceView flashSurface = null;

    /**
     * Reference to the surface holder of the Flash paint surface
     */
    private SurfaceHolder flashHolder = null;

    /**
     * Starts false, so the first toggleMute call posts a mute.
     */
    private boolean muted = false;

    /**
     * None of the constructors sets the activity. attachActivity must be called before any method
     * that posts to the UI thread or builds a page, because those dereference the activity
     * directly.
     */
    public SFWebView(Context context) {
        super(context);
    }

    public SFWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SFWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SFWebView(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing) {
        super(context, attrs, defStyle, privateBrowsing);
    }

    /**
     * Drops back/forward history, saved form data and the cache; passing true also removes the
     * cached files on disk.
     */
    public final void clearData() {
        clearHistory();
        clearFormData();
        clearCache(true);
    }

    /**
     * Overrides WebView.onResume without calling the superclass. It restarts the JavaScript
     * timers, which are shared by every WebView in the process, and asks the loaded page to play
     * and show the video.
     */
    @Override
    public void onResume() {
        resumeTimers();
        showVideo();
    }

    /**
     * Stops JavaScript timers and replaces the player page with the blank page, so the stream
     * stops rather than only pausing. Nothing here reloads the channel afterwards.
     */
    @Override
    public void onPause() {
        pauseTimers();
        loadBlankPage();
    }

    /**
     * Same steps as onPause, callable without going through the WebView lifecycle override.
     */
    public final void pauseAll() {
        pauseTimers();
        loadBlankPage();
    }

    /**
     * Flash adds its drawing surface as a child view. Matching its class name by string keeps a
     * reference to that surface and registers this view for its surface callbacks. Every child,
     * matched or not, is still added normally.
     */
    @Override
    public void addView(View child, int index) {
        if (child.getClass().getName().equals("com.adobe.flashplayer.FlashPaintSurface")) {
            flashSurface = (SurfaceView) child;
            flashHolder = flashSurface.getHolder();
            flashHolder.addCallback(this);
        }
        super.addView(child, index);
    }

    /**
     * Saves context into an instance variable. Should be called by any Activity that holds the
     * player.
     *
     * @param activity a {@code Activity} context.
     */
    public final void attachActivity(Activity activity) {
        // The activity is stored first because loadBlankPage and showVideo both use it. The blank
        // page replaces any stream left over from a previous activity before the video is asked to
        // show.
        this.activity = activity;
        loadBlankPage();
        showVideo();
    }

    /**
     * Builds the player page HTML from the template.html asset, or from a built-in fallback
     * when the asset cannot be read.
     *
     * @param playerConfig
     * @return html with embedded video player.
     */
    private String buildPageHtml(final PlayerConfig playerConfig) {
        // Copies user preferences into the config passed in, so the caller's object is changed as
        // a side effect.
        AppPreferences prefs = AppPreferences.load(activity);

        playerConfig.controlBarAutoHide = prefs.getAutoHide();
        playerConfig.autoPlay = prefs.getAutoPlay();
        playerConfig.scaleMode = prefs.getScaleMode();
        playerConfig.controlBarMode = prefs.getControlBarMode();

        // Fixed buffer values, mapped into flashvars as initialBufferTime=8, liveBufferTime=15,
        // expandedBufferTime=30, minContinuousPlaybackTime=1 and bufferTime=15.
        playerConfig.initialBufferTime = 8;
        playerConfig.liveBufferTime = 15;
        playerConfig.expandedBufferTime = 30;
        playerConfig.minContinuousPlaybackTime = 1;
        playerConfig.bufferTime = 15;

        // Reads the external storage to determine if debug mode is enabled
        File debugFlag = new File(Environment.getExternalStorageDirectory() + "/sf.flash.debug");
        // Only the presence of this file turns debug mode on; it is never switched off here. Only
        // the template path passes the flag on, as showVideoInfoOverlayOnStartUp.
        if (debugFlag.exists()) {
            playerConfig.debugEnabled = true;
        }

        // The URL is escaped because it goes inside a single-quoted attribute value, where an
        // unescaped quote or ampersand would break the markup. The browser decodes it again when
        // it reads the attribute.
        String manifestUrl = TextUtils.htmlEncode(playerConfig.manifestUrl);

        // The template is read from the assets once and kept in the field; later calls reuse it
        // with a new substitution each time.
        if (template == null) {
            try {
                InputStream templateStream = activity.getAssets().open("template.html");
                template = ActivityUtils.readStream(templateStream);
            } catch (FileNotFoundException e) {
                // On a missing asset an inline page is returned and nothing is cached, so the next
                // call tries the asset again. This page defines mute, unmute, play, pause,
                // showVideo and hideVideo for the Java calls. It keeps the player div hidden until
                // the body's onload and omits the debug overlay flag.
                e.printStackTrace();
                return "<html xmlns='http://www.w3.org/1999/xhtml'><head><meta http-equiv='Content-Type' content='text/html; charset=utf-8'><script language='javascript' type='text/javascript'>function unmute() { var player = document.getElementById('player_playerdiv'); player.setMuted(false); } "
                        + " function mute() { var player = document.getElementById('player_playerdiv'); player.setMuted(true); } "
                        + " function play() { var player = document.getElementById('player_playerdiv'); player.play2(); } "
                        + " function pause() { var player = document.getElementById('player_playerdiv'); player.pause(); } "
                        + " function changeVideo(id) { var player = document.getElementById('player_playerdiv'); player.setMediaResourceURL('http://static.peer-stream.com/api/get_manifest.f4m?groupspec='+id); } "
                        + " function onJavaScriptBridgeCreated(div, test) { /*alert(div); */  alert(test); }  "
                        + "  function showVideo() { var elem = document.getElementById('playerdiv'); elem.style.visibility = 'visible'; } "
                        + "function hideVideo() { var elem = document.getElementById('playerdiv'); elem.style.visibility = 'hidden'; }</script></head><body style='padding: 0px; margin: 0px; background-color: #000;' onload=\"var player = document.getElementById('playerdiv'); player.style.visibility = 'visible'\"><div class='player' id='playerdiv' style='width:100%; height:100%; background-color: #000; visibility: hidden;'><object type='application/x-shockwave-flash' bgcolor='#000000' id='player_playerdiv' data='http://static.peer-stream.com/api/strobe-1.6-sec.swf' width='100%' height='100%'><param name='bgcolor' value='#000000'><param name='allowFullScreen' value='false'><param name='allowScriptAccess' value='always'><param name='flashvars' value='src="
                        + (manifestUrl.contains("?") ? (manifestUrl + "&")
                        : (manifestUrl + "?"))
                        + "autoPlay="
                        + playerConfig.autoPlay
                        + "&scaleMode="
                        + playerConfig.scaleMode
                        + "&controlBarAutoHide="
                        + playerConfig.controlBarAutoHide
                        + "&videoRenderingMode=3&bufferTime="
                        + playerConfig.bufferTime
                        + "&initialBufferTime="
                        + playerConfig.initialBufferTime
                        + "&liveBufferTime="
                        + playerConfig.liveBufferTime
                        + "&expandedBufferTime="
                        + playerConfig.expandedBufferTime
                        + "&minContinuousPlaybackTime="
                        + playerConfig.minContinuousPlaybackTime
                        + "&enableStageVideo=true"
                        + "&javascriptCallbackFunction=onJavaScriptBridgeCreated"
                        + "&skin=http://static.peer-stream.com/skins/tablet-skin.xml"
                        + "&app_code="
                        + activity.getString(R.string.app_code)
                        + "&app_version="
                        + activity.getString(R.string.app_verson)
                        + ";'></object></div></body></html>";
            } catch (IOException e) {
                // Any other read error falls back to the same inline page, again without caching.
                e.printStackTrace();
                return "<html xmlns='http://www.w3.org/1999/xhtml'><head><meta http-equiv='Content-Type' content='text/html; charset=utf-8'><script language='javascript' type='text/javascript'>function unmute() { var player = document.getElementById('player_playerdiv'); player.setMuted(false); } "
                        + " function mute() { var player = document.getElementById('player_playerdiv'); player.setMuted(true); } "
                        + " function play() { var player = document.getElementById('player_playerdiv'); player.play2(); } "
                        + " function pause() { var player = document.getElementById('player_playerdiv'); player.pause(); } "
                        + " function changeVideo(id) { var player = document.getElementById('player_playerdiv'); player.setMediaResourceURL('http://static.peer-stream.com/api/get_manifest.f4m?groupspec='+id); } "
                        + " function onJavaScriptBridgeCreated(div, test) { /*alert(div); */  alert(test); }  "
                        + "  function showVideo() { var elem = document.getElementById('playerdiv'); elem.style.visibility = 'visible'; } "
                        + "function hideVideo() { var elem = document.getElementById('playerdiv'); elem.style.visibility = 'hidden'; }</script></head><body style='padding: 0px; margin: 0px; background-color: #000;' onload=\"var player = document.getElementById('playerdiv'); player.style.visibility = 'visible'\"><div class='player' id='playerdiv' style='width:100%; height:100%; background-color: #000; visibility: hidden;'><object type='application/x-shockwave-flash' bgcolor='#000000' id='player_playerdiv' data='http://static.peer-stream.com/api/strobe-1.6-sec.swf' width='100%' height='100%'><param name='bgcolor' value='#000000'><param name='allowFullScreen' value='false'><param name='allowScriptAccess' value='always'><param name='flashvars' value='src="
                        + (manifestUrl.contains("?") ? (manifestUrl + "&")
                        : (manifestUrl + "?"))
                        + "autoPlay="
                        + playerConfig.autoPlay
                        + "&scaleMode="
                        + playerConfig.scaleMode
                        + "&controlBarAutoHide="
                        + playerConfig.controlBarAutoHide
                        + "&videoRenderingMode=3&bufferTime="
                        + playerConfig.bufferTime
                        + "&initialBufferTime="
                        + playerConfig.initialBufferTime
                        + "&liveBufferTime="
                        + playerConfig.liveBufferTime
                        + "&expandedBufferTime="
                        + playerConfig.expandedBufferTime
                        + "&minContinuousPlaybackTime="
                        + playerConfig.minContinuousPlaybackTime
                        + "&enableStageVideo=true"
                        + "&javascriptCallbackFunction=onJavaScriptBridgeCreated"
                        + "&skin=http://static.peer-stream.com/skins/tablet-skin.xml"
                        + "&app_code="
                        + activity.getString(R.string.app_code)
                        + "&app_version="
                        + activity.getString(R.string.app_verson)
                        + ";'></object></div></body></html>";
            }
        }

        // Substitutes the placeholder in the template with the flashvars string. The separator
        // before the options depends on whether the manifest URL already has a query. For example,
        // ...f4m?groupspec=abc gives src=...f4m?groupspec=abc&showVideoInfoOverlayOnStartUp=<debug
        // flag>&autoPlay=..., while a bare ...f4m gives
        // src=...f4m?showVideoInfoOverlayOnStartUp=... . The first argument of replaceAll is read
        // as a regular expression.
        return template.replaceAll("REPLACEMENT_VARIABLE", "src="
                + (manifestUrl.contains("?") ? (manifestUrl + "&")
                : (manifestUrl + "?")) + "showVideoInfoOverlayOnStartUp="
                + playerConfig.debugEnabled + "&autoPlay=" + playerConfig.autoPlay
                + "&scaleMode=" + playerConfig.scaleMode + "&controlBarAutoHide="
                + playerConfig.controlBarAutoHide + "&videoRenderingMode=3&bufferTime=" + playerConfig.bufferTime
                + "&initialBufferTime=" + playerConfig.initialBufferTime + "&liveBufferTime="
                + playerConfig.liveBufferTime + "&expandedBufferTime=" + playerConfig.expandedBufferTime
                + "&minContinuousPlaybackTime=" + playerConfig.minContinuousPlaybackTime
                + "&enableStageVideo=true"
                + "&javascriptCallbackFunction=onJavaScriptBridgeCreated"
                + "&skin=http://static.peer-stream.com/skins/tablet-skin.xml" + "&app_code="
                + activity.getString(R.string.app_code) + "&app_version="
                + activity.getString(R.string.app_verson) + ";");
    }

    /**
     * Pause the player.
     */
    private void pausePlayer() {
        // runOnUiThread runs the pause at once when already on the UI thread and otherwise queues
        // it. A pause requested from another thread may therefore run after the caller's next
        // steps.
        activity.runOnUiThread(new PauseRunnable(this));
    }

    /**
     * Toggles muted state of the player
     */
    public final void toggleMute() {
        // The flag flips as soon as the script is posted and is false again with each loaded
        // channel, so it only tracks toggles made here.
        if (muted) {
            // Posting through the activity makes the javascript call run on the UI thread, where
            // WebView calls belong.
            activity.runOnUiThread(new UnmuteRunnable(this));
            muted = false;
        } else {
            activity.runOnUiThread(new MuteRunnable(this));
            muted = true;
        }
    }

    /**
     * Reference to the channel
     */
    private Channel channel = null;

    /**
     * Ready flag, reset by clearReady()
     */
    private boolean ready = false;

    /**
     * Load web page and stream from channel
     */
    public final void loadChannel(Channel channel, PageLoadListener listener) {
        // A null channel leaves the current page untouched.
        if (channel != null) {
            this.channel = channel;

            // A fresh config for each load, so nothing from the previous channel carries over
            // except the cached template.
            PlayerConfig config = new PlayerConfig();
            config.channelName = channel.getChannelName();
            config.groupSpec = channel.getGroupSpec();
            config.logoUrl = channel.getImageUrl();

            // A stream URL is used as the full manifest URL. Otherwise the group spec is sent
            // as the groupspec query value.
            if (channel.getStreamUrl() != null)
                config.manifestUrl = channel.getStreamUrl();
            else if (channel.getGroupSpec() != null)
                config.manifestUrl = "http://static.peer-stream.com/api/get_manifest.f4m?groupspec=" + channel.getGroupSpec();

            // The page is built before the clients are swapped, so an exception here leaves the
            // old page and clients in place.
            String html = buildPageHtml(config);

            JsAlertChromeClient jsClient = null;
            // Each load installs a new page client carrying the given listener, replacing the
            // client from the previous load or the blank page.
            PageLoadClient client = new PageLoadClient(this.activity);
            client.setPageListener(listener);

            WebSettings settings = getSettings();
            // JavaScript is needed for the page's player functions and for the javascript: URLs;
            // plugins let the Flash object run.
            settings.setJavaScriptEnabled(true);
            settings.setPluginsEnabled(true);
            // The user agent is set here but not in loadBlankPage. Settings stay on the WebView,
            // so the blank page keeps whatever agent was set last.
            settings.setUserAgentString(ApiClient.getUserAgent());

            jsClient = new JsAlertChromeClient(this.activity);
            // The chrome client gets the current callback field, so setCallback must be called
            // before loadChannel for a new listener to apply to this page.
            jsClient.setMessageListener(this.callback);

            setWebChromeClient(jsClient);
            setWebViewClient(client);

            muted = false;
            // The base URL gives the data-loaded page an origin on the player's API path, so
            // relative references resolve against it; no history URL is given.
            loadDataWithBaseURL("http://static.peer-stream.com/api/", html, "text/html", "UTF-8",
                    null);
        }
    }

    /**
     * Pauses the player and loads an empty black page into the current WebView, which stops
     * the playback of a stream.
     */
    private void loadBlankPage() {

        // Asks the current player page to pause before it is replaced.
        pausePlayer();

        PageLoadClient client = new PageLoadClient(this.activity);

        // Settings are applied again because this can run before any channel was ever loaded.
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setPluginsEnabled(true);

        // Unlike in loadChannel, no message listener is set on this chrome client.
        setWebChromeClient(new JsAlertChromeClient(this.activity));
        setWebViewClient(client);

        // A black body holding only a non-breaking space, matching the player page's black
        // background.
        String html = "<html><head></head><body style='background-color: #000; margin: 0px;'>"
                + "<p>" + "&nbsp;" + "</p>" + "</body></html>";

        loadDataWithBaseURL("http://www.schoener-fernsehen.com/", html, "text/html", "UTF-8", null);
    }


    /**
     * Pauses the player and hides the video with the javascript {@code hideVideo()} function.
     */
    public final void hideVideo() {
        // When called on the UI thread, the pause runs first. From another thread it is queued and
        // may run after the hide script.
        pausePlayer();
        loadUrl("javascript:hideVideo();");
    }

    /**
     * Resumes the player and shows the video with the javascript {@code showVideo()} function.
     */
    public final void showVideo() {
        // The play call is posted through the activity, so attachActivity must have run first. The
        // show script is loaded right away on the calling thread.
        activity.runOnUiThread(new PlayRunnable(this));
        loadUrl("javascript:showVideo();");
    }

    /**
     * Has an effect only if the loaded page defines moveVideoUp; the inline fallback page does
     * not.
     */
    public final void moveVideoUp() {
        loadUrl("javascript:moveVideoUp();");
    }

    /**
     * Same as moveVideoUp: it depends on the loaded page defining moveVideoDown.
     */
    public final void moveVideoDown() {
        loadUrl("javascript:moveVideoDown();");
    }

    /**
     * Registered for the Flash surface in addView; these three leave the surface events unhandled.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    /**
     * Listener handed to the chrome client for javascript messages.
     */
    private JsMessageListener callback = null;

    public final JsMessageListener getCallback() {
        return callback;
    }

    /**
     * Takes effect at the next loadChannel, which hands the value to the new chrome client.
     */
    public final void setCallback(JsMessageListener callback) {
        this.callback = callback;
    }

    /**
     * Resets the ready flag
     */
    public final void clearReady() {
        this.ready = false;
    }

}
