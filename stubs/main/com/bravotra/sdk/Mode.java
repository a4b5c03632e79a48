// Stand-in for the Bravotra ad SDK's environment enum.
package com.bravotra.sdk;

public enum Mode {
    LIVE
}
