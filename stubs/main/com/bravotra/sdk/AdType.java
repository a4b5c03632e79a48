// Stand-in for the Bravotra ad SDK's ad type enum.
package com.bravotra.sdk;

public enum AdType {
}
