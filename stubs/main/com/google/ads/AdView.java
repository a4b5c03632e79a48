// Stand-in for the AdMob SDK's AdView: an empty layout that never loads an ad.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {

    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener is stored but never called here, while the AdMob AdView reports received and
     * failed ads to it.
     */
    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
