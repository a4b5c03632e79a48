// Stand-in for the Bravotra ad SDK's URL type enum.
package com.bravotra.sdk.ads;

public enum UrlType {
}
