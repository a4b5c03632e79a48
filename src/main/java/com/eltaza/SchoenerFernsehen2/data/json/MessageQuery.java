/*
 * Mutable bean carrying the six string values of one messages request. Every getter returns
 * exactly what its setter stored, with no checks or conversion, so a field that was never set
 * stays null.
 */
package com.eltaza.SchoenerFernsehen2.data.json;

/**
 * The values of one message request, in the order of its path: last check (epoch seconds),
 * language, station, app code, user name and app version.
 */
public final class MessageQuery {
    /**
     * Kept as text even though it holds epoch seconds, so callers convert the number themselves.
     */
    private String lastChecked;
    private String language;
    private String station;
    private String appCode;
    private String userName;
    private String appVersion;

    public String getLastChecked() {
        return lastChecked;
    }

    public void setLastChecked(String lastChecked) {
        this.lastChecked = lastChecked;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getStation() {
        return station;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
