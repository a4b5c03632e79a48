/*
 * Keeps the app's user settings in the default SharedPreferences and moves them between storage,
 * an in-memory snapshot and JSON objects with upper-case keys. load builds a snapshot by reading
 * every stored key, with a per-key default. save starts from load, overlays only the keys present
 * in a JSON request and commits every setting back. toJson reads storage again through load and
 * emits every setting under the same names that save accepts. Only load and save assign the
 * fields, and only on the instance they build, so the getters describe storage as it stood when
 * that instance was made.
 */
package com.eltaza.SchoenerFernsehen2.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * There is no explicit constructor, and load assigns every field, so the field initializers below
 * are seen only on an instance created directly with new.
 */
public final class AppPreferences {

    private boolean autoJoin = false;
    private String chatUsername = "";
    private boolean notifications = true;
    /**
     * Neither dailyTop nor serverMessages has a getter; their values leave the class only through
     * toJson.
     */
    private boolean dailyTop = true;
    private boolean serverMessages = true;
    private String otrUsername = "Anon";
    private String otrPassword = "";
    private boolean autoHide = true;
    private boolean autoPlay = true;
    /**
     * scaleMode and controlBarMode are plain strings: save stores whatever string the request
     * carries, with no check against a set of allowed values.
     */
    private String scaleMode = "letterbox";
    private String controlBarMode = "docked";
    private boolean otrWishlist = true;
    private boolean localWishlist = true;
    private boolean disableEpg = false;
    private boolean disableRecordings = false;
    private boolean disableChat = false;
    private boolean disableMarquee = false;
    /**
     * disableAdBlocker, adBlockSwitch, adBlockReturn and adBlockOnAdvert also have no getter and
     * are read back only through toJson.
     */
    private boolean disableAdBlocker = false;
    private boolean adBlockSwitch = true;
    private boolean adBlockReturn = true;
    // ARGB colours
    private int adBlockColourAdvert = 0x50FF000F;
    /**
     * Worked reading of the advert default 0x50FF000F: alpha 0x50 is 80 of 255, about 31% opaque,
     * red 0xFF, green 0x00, blue 0x0F; the top byte is below 0x80, so all three defaults are
     * positive ints.
     */
    private int adBlockColourProgram = 0x4800FF31;
    private int adBlockColourUnmonitored = 0x4E007FFF;
    /**
     * Like the mode strings, this is stored as given; save puts any string here without checking
     * it.
     */
    private String adBlockOnAdvert = "MUTE";

    /**
     * Builds a fresh snapshot on every call, with nothing cached: each getter call on
     * SharedPreferences returns the stored value, or the given default when the key is absent. On
     * a store with no keys yet, autoJoin comes back false, otrUsername "" and disableMarquee true.
     */
    public static AppPreferences load(Context context) {
        AppPreferences p = new AppPreferences();
        // This is the same store that save edits, so a load after a save sees the committed
        // values.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Chat
        p.autoJoin = sp.getBoolean("com.eltaza.SchoenerFernsehen2.prefs.chat.auto_join", false);
        // Every key string here must match its putX call in save character for character,
        // including the spelling under notifications; a mismatch makes load fall back to the
        // default and silently ignore the saved value.
        p.chatUsername = sp.getString("com.eltaza.SchoenerFernsehen2.prefs.chat.username", "Anon");
        // Notifications
        p.notifications = sp.getBoolean("com.eltaza.SchoenerFernsehen2.prefs.notifications.notifcations", true);
        p.dailyTop = sp.getBoolean("com.eltaza.SchoenerFernsehen2.prefs.notifications.daily_top", true);
        p.serverMessages = sp.getBoolean("com.eltaza.SchoenerFernsehen2.prefs.notifications.server_messages", true);
        // OTR
        p.otrUsername = sp.getString("com.eltaza.SchoenerFernsehen2.prefs.otr.username", "");
        p.otrPassword = sp.getString("com.eltaza.SchoenerFernsehen2.prefs.otr.password", "");
        // Video
        p.autoHide = sp.getBoolean("com.eltaza.SchoenerFernsehen2.prefs.video.auto_hide", true);
        p.autoPlay = sp.getBoolean("com.eltaza.SchoenerFernsehen2.prefs.video.auto_play", true);
        p.scaleMode = sp.getString("com.eltaza.SchoenerFernsehen2.prefs.video.scale_mode", "letterbox");
        p.controlBarMode = sp.getString("com.eltaza.SchoenerFernsehen2.prefs.video.control_bar_mode", "docked");
        // Wish List
        p.otrWishlist = sp.getBoolean("com.eltaza.SchoenerFernsehen2.prefs.otr.wishlist", true);
        p.localWishlist = sp.getBoolean("com.eltaza.SchoenerFernsehen2.prefs.local.wishlist", true);

        // Energy Saving
        p.disableEpg = sp.getBoolean("com.eltaza.SchoenerFernsehen2.prefs.energy_saving.epg", false);
        p.disableRecordings = sp.getBoolean("com.eltaza.SchoenerFernsehen2.prefs.energy_saving.recordings", false);
        p.disableChat = sp.getBoolean("com.eltaza.SchoenerFernsehen2.prefs.energy_saving.chat", false);
        // Unlike the other energy-saving flags, this one reads as true when the key is absent, so
        // a fresh install starts with the marquee flag set.
        p.disableMarquee = sp.getBoolean("com.eltaza.SchoenerFernsehen2.prefs.energy_saving.marquee", true);
        p.disableAdBlocker = sp.getBoolean("com.eltaza.SchoenerFernsehen2.prefs.energy_saving.ad_block", false);

        // Ad Blocker
        p.adBlockSwitch = sp.getBoolean("com.eltaza.SchoenerFernsehen2.prefs.ad_block.switch", true);
        p.adBlockReturn = sp.getBoolean("com.eltaza.SchoenerFernsehen2.prefs.ad_block.return", true);
        // SharedPreferences getInt throws ClassCastException if the stored value under this key is
        // not an int, so the colour keys must only ever be written with putInt.
        p.adBlockColourAdvert = sp.getInt("com.eltaza.SchoenerFernsehen2.prefs.ad_block.colour.advert", 0x50FF000F);
        p.adBlockColourProgram = sp.getInt("com.eltaza.SchoenerFernsehen2.prefs.ad_block.colour.program", 0x4800FF31);
        p.adBlockColourUnmonitored = sp.getInt("com.eltaza.SchoenerFernsehen2.prefs.ad_block.colour.unmonitored", 0x4E007FFF);
        p.adBlockOnAdvert = sp.getString("com.eltaza.SchoenerFernsehen2.prefs.ad_block.on.advert", "MUTE");

        return p;
    }

    /**
     * Partial update: only keys present in the request change. Every other setting keeps its
     * stored value, and the merged result is written back and returned. A request with a value
     * of the wrong type changes nothing and returns null.
     */
    public static AppPreferences save(Context context, JSONObject jsonRequest) {
        // Starting from the stored state is what makes the update partial: any key missing from
        // the request keeps the value load just read.
        AppPreferences p = load(context);
        // A value of the wrong type throws JSONException, and then nothing is written.
        try{
            // Chat
            if(jsonRequest.has("AUTO_JOIN")){
                p.autoJoin = jsonRequest.getBoolean("AUTO_JOIN");
            }
            if(jsonRequest.has("CHAT_USERNAME")){
                p.chatUsername = jsonRequest.getString("CHAT_USERNAME");
            }

            // Notifications
            if(jsonRequest.has("NOTIFICATIONS")){
                p.notifications = jsonRequest.getBoolean("NOTIFICATIONS");
            }
            if(jsonRequest.has("DAILY_TOP")){
                p.dailyTop = jsonRequest.getBoolean("DAILY_TOP");
            }
            if(jsonRequest.has("SERVER_MESSAGES")){
                p.serverMessages = jsonRequest.getBoolean("SERVER_MESSAGES");
            }

            // OTR
            if(jsonRequest.has("OTR_USERNAME")){
                p.otrUsername = jsonRequest.getString("OTR_USERNAME");
            }
            if(jsonRequest.has("OTR_PASSWORD")){
                p.otrPassword = jsonRequest.getString("OTR_PASSWORD");
            }

            // Video
            if(jsonRequest.has("AUTO_HIDE")){
                p.autoHide = jsonRequest.getBoolean("AUTO_HIDE");
            }
            if(jsonRequest.has("AUTO_PLAY")){
                p.autoPlay = jsonRequest.getBoolean("AUTO_PLAY");
            }
            if(jsonRequest.has("SCALE_MODE")){
                p.scaleMode = jsonRequest.getString("SCALE_MODE");
            }
            if(jsonRequest.has("CONTROL_BAR_MODE")){
                p.controlBarMode = jsonRequest.getString("CONTROL_BAR_MODE");
            }

            // Wish lists
            if(jsonRequest.has("OTR_WISHLIST")){
                p.otrWishlist = jsonRequest.getBoolean("OTR_WISHLIST");
            }
            if(jsonRequest.has("LOCAL_WISHLIST")){
                p.localWishlist = jsonRequest.getBoolean("LOCAL_WISHLIST");
            }

            // Energy saving
            if(jsonRequest.has("DISABLE_EPG")){
                p.disableEpg = jsonRequest.getBoolean("DISABLE_EPG");
            }
            if(jsonRequest.has("DISABLE_RECORDINGS")){
                p.disableRecordings = jsonRequest.getBoolean("DISABLE_RECORDINGS");
            }
            if(jsonRequest.has("DISABLE_CHAT")){
                p.disableChat = jsonRequest.getBoolean("DISABLE_CHAT");
            }
            if(jsonRequest.has("DISABLE_MARQUEE")){
                p.disableMarquee = jsonRequest.getBoolean("DISABLE_MARQUEE");
            }
            if(jsonRequest.has("DISABLE_AD_BLOCKER")){
                p.disableAdBlocker = jsonRequest.getBoolean("DISABLE_AD_BLOCKER");
            }

            // Ad Blocker
            if(jsonRequest.has("AD_BLOCK_SWITCH")){
                p.adBlockSwitch = jsonRequest.getBoolean("AD_BLOCK_SWITCH");
            }
            if(jsonRequest.has("AD_BLOCK_RETURN")){
                p.adBlockReturn = jsonRequest.getBoolean("AD_BLOCK_RETURN");
            }
            if(jsonRequest.has("AD_BLOCK_COLOUR_ADVERT")){
                // Colours travel as signed 32-bit ints, so a colour with alpha of 0x80 or more
                // arrives negative, for example 0xFF000000 as -16777216.
                p.adBlockColourAdvert = jsonRequest.getInt("AD_BLOCK_COLOUR_ADVERT");
            }
            if(jsonRequest.has("AD_BLOCK_COLOUR_PROGRAM")){
                p.adBlockColourProgram = jsonRequest.getInt("AD_BLOCK_COLOUR_PROGRAM");
            }
            if(jsonRequest.has("AD_BLOCK_COLOUR_UNMONITORED")){
                p.adBlockColourUnmonitored = jsonRequest.getInt("AD_BLOCK_COLOUR_UNMONITORED");
            }
            if(jsonRequest.has("AD_BLOCK_ON_ADVERT")){
                p.adBlockOnAdvert = jsonRequest.getString("AD_BLOCK_ON_ADVERT");
            }
        } catch (JSONException e) {
            // Example: for the request {"AUTO_JOIN": true, "AUTO_HIDE": "yes"}, autoJoin has
            // already been set on p when getBoolean("AUTO_HIDE") throws. p is then dropped, null
            // is returned, and storage keeps its old values.
            e.printStackTrace();
            return null;
        }

        // Every setting is written back, not only the changed ones, through one editor, so all the
        // keys go out in a single commit.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean("com.eltaza.SchoenerFernsehen2.prefs.chat.auto_join", p.autoJoin)
              .putString("com.eltaza.SchoenerFernsehen2.prefs.chat.username", p.chatUsername)
              .putBoolean("com.eltaza.SchoenerFernsehen2.prefs.notifications.notifcations", p.notifications)
              .putBoolean("com.eltaza.SchoenerFernsehen2.prefs.notifications.daily_top", p.dailyTop)
              .putBoolean("com.eltaza.SchoenerFernsehen2.prefs.notifications.server_messages", p.serverMessages)
              .putString("com.eltaza.SchoenerFernsehen2.prefs.otr.username", p.otrUsername)
              .putString("com.eltaza.SchoenerFernsehen2.prefs.otr.password", p.otrPassword)
              .putBoolean("com.eltaza.SchoenerFernsehen2.prefs.video.auto_hide", p.autoHide)
              .putBoolean("com.eltaza.SchoenerFernsehen2.prefs.video.auto_play", p.autoPlay)
              .putString("com.eltaza.SchoenerFernsehen2.prefs.video.scale_mode", p.scaleMode)
              .putString("com.eltaza.SchoenerFernsehen2.prefs.video.control_bar_mode", p.controlBarMode)
              .putBoolean("com.eltaza.SchoenerFernsehen2.prefs.otr.wishlist", p.otrWishlist)
              .putBoolean("com.eltaza.SchoenerFernsehen2.prefs.local.wishlist", p.localWishlist)
              .putBoolean("com.eltaza.SchoenerFernsehen2.prefs.energy_saving.epg", p.disableEpg)
              .putBoolean("com.eltaza.SchoenerFernsehen2.prefs.energy_saving.recordings", p.disableRecordings)
              .putBoolean("com.eltaza.SchoenerFernsehen2.prefs.energy_saving.chat", p.disableChat)
              .putBoolean("com.eltaza.SchoenerFernsehen2.prefs.energy_saving.marquee", p.disableMarquee)
              .putBoolean("com.eltaza.SchoenerFernsehen2.prefs.energy_saving.ad_block", p.disableAdBlocker)
              .putBoolean("com.eltaza.SchoenerFernsehen2.prefs.ad_block.switch", p.adBlockSwitch)
              .putBoolean("com.eltaza.SchoenerFernsehen2.prefs.ad_block.return", p.adBlockReturn)
              .putInt("com.eltaza.SchoenerFernsehen2.prefs.ad_block.colour.advert", p.adBlockColourAdvert)
              .putInt("com.eltaza.SchoenerFernsehen2.prefs.ad_block.colour.program", p.adBlockColourProgram)
              .putInt("com.eltaza.SchoenerFernsehen2.prefs.ad_block.colour.unmonitored", p.adBlockColourUnmonitored)
              .putString("com.eltaza.SchoenerFernsehen2.prefs.ad_block.on.advert", p.adBlockOnAdvert);
        // commit writes synchronously on the calling thread before returning, so a load or toJson
        // that runs after save returns sees the new values.
        editor.commit();
        // The returned snapshot is the merged state: stored values overlaid with the request's
        // values.
        return p;
    }

    /**
     * Reads fresh from storage rather than from an instance. Every key matches save's names.
     */
    public static JSONObject toJson(Context context){
        // Because this goes through load, any key never stored is reported with load's default
        // rather than left out.
        AppPreferences p = load(context);
        JSONObject jsonResponse = new JSONObject();
        try {
            // Each value is put with its own type (boolean, String or int), the same types save
            // reads with getBoolean, getString and getInt. Feeding this output back into save is
            // therefore accepted and rewrites the same values.
            jsonResponse.put("AUTO_JOIN", p.autoJoin);
            jsonResponse.put("CHAT_USERNAME", p.chatUsername);
            jsonResponse.put("NOTIFICATIONS", p.notifications);
            jsonResponse.put("DAILY_TOP", p.dailyTop);
            jsonResponse.put("SERVER_MESSAGES", p.serverMessages);
            jsonResponse.put("OTR_USERNAME", p.otrUsername);
            jsonResponse.put("OTR_PASSWORD", p.otrPassword);
            jsonResponse.put("AUTO_HIDE", p.autoHide);
            jsonResponse.put("AUTO_PLAY", p.autoPlay);
            jsonResponse.put("SCALE_MODE", p.scaleMode);
            jsonResponse.put("CONTROL_BAR_MODE", p.controlBarMode);
            jsonResponse.put("OTR_WISHLIST", p.otrWishlist);
            jsonResponse.put("LOCAL_WISHLIST", p.localWishlist);
            jsonResponse.put("DISABLE_EPG", p.disableEpg);
            jsonResponse.put("DISABLE_RECORDINGS", p.disableRecordings);
            jsonResponse.put("DISABLE_CHAT", p.disableChat);
            jsonResponse.put("DISABLE_MARQUEE", p.disableMarquee);
            jsonResponse.put("DISABLE_AD_BLOCKER", p.disableAdBlocker);
            jsonResponse.put("AD_BLOCK_SWITCH", p.adBlockSwitch);
            jsonResponse.put("AD_BLOCK_RETURN", p.adBlockReturn);
            jsonResponse.put("AD_BLOCK_COLOUR_ADVERT", p.adBlockColourAdvert);
            jsonResponse.put("AD_BLOCK_COLOUR_PROGRAM", p.adBlockColourProgram);
            jsonResponse.put("AD_BLOCK_COLOUR_UNMONITORED", p.adBlockColourUnmonitored);
            jsonResponse.put("AD_BLOCK_ON_ADVERT", p.adBlockOnAdvert);
        } catch (JSONException e){
            // Only the stack trace is printed; whatever keys were put before the failing one stay
            // in the object that is returned.
            e.printStackTrace();
        }
        // The result holds every setting, OTR_PASSWORD included, as stored.
        return jsonResponse;
    }

    /**
     * The getters return the snapshot held by this instance; a later save builds and returns a
     * separate instance and does not change this one.
     */
    public final boolean getAutoJoin() { return this.autoJoin; }

    public final String getChatUsername() { return this.chatUsername; }

    public final boolean getNotifications() { return this.notifications; }

    public final String getOtrUsername() { return this.otrUsername; }

    public final String getOtrPassword() { return this.otrPassword; }

    public final boolean getAutoHide() { return this.autoHide; }

    public final boolean getAutoPlay() { return this.autoPlay; }

    public final String getScaleMode() { return this.scaleMode; }

    public final String getControlBarMode() { return this.controlBarMode; }

    public final boolean getOtrWishlist() {return this.otrWishlist; }

    public final boolean getLocalWishlist() {return this.localWishlist; }

    public final boolean getDisableEpg() {return this.disableEpg;}

    public final boolean getDisableRecordings() { return this.disableRecordings; }

    public final boolean getDisableChat() { return this.disableChat; }

    public final boolean getDisableMarquee() {return this.disableMarquee;}

    /**
     * The colour getters return the packed ARGB int exactly as stored: alpha in the top byte, then
     * red, green and blue.
     */
    public final int getAdBlockColourAdvert() { return this.adBlockColourAdvert; }

    public final int getAdBlockColourProgram() { return this.adBlockColourProgram; }

    public final int getAdBlockColourUnmonitored() { return this.adBlockColourUnmonitored; }
}
