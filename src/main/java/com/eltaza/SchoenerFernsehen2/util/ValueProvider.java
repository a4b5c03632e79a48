package com.eltaza.SchoenerFernsehen2.util;

/**
 * Called on a cache miss. An empty result is stored but treated as missing on the next call.
 */
public interface ValueProvider {
    public String getValue();
}
