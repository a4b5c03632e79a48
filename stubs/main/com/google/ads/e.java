// Stand-in for the AdMob SDK's obfuscated AdRequest.ErrorCode.
package com.google.ads;

public enum e {
}
