// Stand-in for the AdMob SDK's obfuscated Ad type.
package com.google.ads;

public interface a_2 {
}
