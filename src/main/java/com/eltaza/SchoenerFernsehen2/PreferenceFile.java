/*
 * Enum naming the shared preference file of each settings area; for example, VIDEO gives
 * video_prefs.
 */
package com.eltaza.SchoenerFernsehen2;

public enum PreferenceFile {
    BATTERY("battery_prefs"), CHAT("chat_prefs"), NOTIFICATIONS(
            "notifications_prefs"), OTR("otr_prefs"), VIDEO("video_prefs"), WISHLIST(
            "wishlist_prefs"), AD_BLOCKER("ad_blocker_prefs");

    /**
     * Public and not final, so any caller can change a constant's file name for the whole app.
     */
    public String prefsName = null;

    private PreferenceFile(String prefsName) {
        this.prefsName = prefsName;
    }
}
