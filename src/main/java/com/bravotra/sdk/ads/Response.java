/*
 * Carries one parsed ad response as a mutable bean, with one setter per stored value and a
 * toString that prints every field. Unlike the request bean, getters hand back whatever was
 * stored, so unset strings and enums read as null and unset numbers and flags as 0 or false.
 */
package com.bravotra.sdk.ads;

import com.bravotra.sdk.AdType;

public final class Response
{

    private AdType type;
    private int bannerWidth;
    private int bannerHeight;
    private String text;
    private String imageUrl;
    private ClickType clickType;
    private String clickUrl;
    private UrlType urlType;
    /**
     * Written by setRefresh and read by getRefreshInterval; the shown code applies no unit or
     * range to it, so 0 means it was never set or was set to 0.
     */
    private int refresh;
    private boolean scale;
    private boolean skipPreflight;

    public final AdType getType()
    {
        return type;
    }

    public final void setType(final AdType type)
    {
        this.type = type;
    }

    public final int getBannerWidth()
    {
        return bannerWidth;
    }

    public final void setBannerWidth(final int bannerWidth)
    {
        this.bannerWidth = bannerWidth;
    }

    public final int getBannerHeight()
    {
        return bannerHeight;
    }

    public final void setBannerHeight(final int bannerHeight)
    {
        this.bannerHeight = bannerHeight;
    }

    public final String getText()
    {
        return text;
    }

    public final void setText(final String text)
    {
        this.text = text;
    }

    public final String getImageUrl()
    {
        return imageUrl;
    }

    public final void setImageUrl(final String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    public final ClickType getClickType()
    {
        return clickType;
    }

    public final void setClickType(final ClickType clickType)
    {
        this.clickType = clickType;
    }

    public final String getClickUrl()
    {
        return clickUrl;
    }

    public final void setClickUrl(final String clickUrl)
    {
        this.clickUrl = clickUrl;
    }

    public final int getRefreshInterval()
    {
        return refresh;
    }

    public final void setRefresh(int refreshInterval)
    {
        refresh = refreshInterval;
    }

    public final void setScale(boolean scale)
    {
        this.scale = scale;
    }

    public final boolean getSkipPreflight()
    {
        return this.skipPreflight;
    }

    public final void setSkipPreflight(boolean skipPreflight)
    {
        this.skipPreflight = skipPreflight;
    }


    @Override
    public final String toString()
    {
        // Prints refresh first and the remaining fields in declaration order; null fields appear
        // as the text null because string concatenation converts them.
        return "Response [refresh=" + refresh + ", type="
            + type + ", bannerWidth=" + bannerWidth + ", bannerHeight="
            + bannerHeight + ", text=" + text + ", imageUrl=" + imageUrl
            + ", clickType=" + clickType + ", clickUrl=" + clickUrl
            + ", urlType=" + urlType + ", scale=" + scale + ", skipPreflight=" + skipPreflight +"]";
    }
}
