// Stand-in for the AdMob SDK's obfuscated ad listener type, the same callbacks as AdListener.
package com.google.ads;

public interface c_2 extends AdListener {
}
