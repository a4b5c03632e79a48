/*
 * Holds the parameters of one ad request as a mutable bean. Callers fill it through the setters
 * and read it back through getters that never return null for the string fields or the
 * environment. Unset strings read as empty strings, an unset environment reads as Mode.LIVE, and
 * unset coordinates read as 0.
 */
package com.bravotra.sdk.ads;

import com.bravotra.sdk.Mode;

public final class AdRequest
{
    private String adSpaceId;
    private String userAgent;
    private String placement;
    private Mode environment;
    private String title;
    /**
     * Latitude and longitude start at 0 and have no separate unset flag, so a request that never
     * set them cannot be told apart from one placed at 0, 0.
     */
    private double latitude = 0;
    private double longitude = 0;
    private String country;

    public final String getAdSpaceId()
    {
        return adSpaceId == null ? "" : adSpaceId;
    }

    public final void setAdSpaceId(final String adSpaceId)
    {
        this.adSpaceId = adSpaceId;
    }

    public final String getUserAgent()
    {
        return userAgent == null ? "" : userAgent;
    }

    public final void setUserAgent(final String userAgent)
    {
        this.userAgent = userAgent;
    }

    public final String getPlacement()
    {
        return placement == null ? "" : placement;
    }

    public final void setPlacement(final String placement)
    {
        this.placement = placement;
    }

    public final Mode getEnvironment()
    {
        // The default is written back into the field, so later reads return the same Mode.LIVE
        // without checking again.
        if (environment == null)
        {
            environment = Mode.LIVE;
        }
        return environment;
    }

    public final void setEnvironment(final Mode environment)
    {
        this.environment = environment;
    }

    public final String getTitle()
    {
        return title == null ? "" : title;
    }

    public final void setTitle(final String title)
    {
        this.title = title;
    }

    public final double getLatitude()
    {
        return latitude;
    }

    public final void setLatitude(final double latitude)
    {
        this.latitude = latitude;
    }

    public final double getLongitude()
    {
        return longitude;
    }

    public final void setLongitude(final double longitude)
    {
        this.longitude = longitude;
    }

    public final String getCountry()
    {
        return country == null ? "" : country;
    }

    public final void setCountry(final String country)
    {
        this.country = country;
    }

}
