// Stand-in for the Bravotra ad SDK's click type enum.
package com.bravotra.sdk.ads;

public enum ClickType {
}
