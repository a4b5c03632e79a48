// Stand-in for the AdMob SDK's AdRequest: only its ErrorCode.
package com.google.ads;

public class AdRequest {

    /**
     * Empty here, while the AdMob SDK's ErrorCode has values such as NO_FILL.
     */
    public enum ErrorCode {
    }
}
