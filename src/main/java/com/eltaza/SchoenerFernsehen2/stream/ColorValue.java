/*
 * Splits one packed ARGB int into its four channels, each 0 to 255. Example: 0x80FF0000 gives
 * alpha 128, red 255, green 0, blue 0.
 */
package com.eltaza.SchoenerFernsehen2.stream;

import android.graphics.Color;

/**
 * One packed ARGB colour split into its four channels.
 */
public final class ColorValue {

    public final int alpha;
    public final int red;
    public final int green;
    public final int blue;

    ColorValue(int color) {
        this.alpha = Color.alpha(color);
        this.red = Color.red(color);
        this.green = Color.green(color);
        this.blue = Color.blue(color);
    }
}
