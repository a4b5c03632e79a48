/*
 * Supplies the value TimedValueCache stores when its entry is stale or empty.
 */
package com.eltaza.SchoenerFernsehen2.util;

import com.eltaza.net.ApiIOException;
import com.eltaza.net.RetryLimitException;

import java.io.IOException;

public interface ValueProvider {
    /**
     * Any of the declared exceptions passes through getCachedValue to its caller.
     */
    public String getValue() throws IOException, RetryLimitException, ApiIOException;
}
