/*
 * Connection callback with no methods of its own added.
 */
package com.eltaza.SchoenerFernsehen2.tasks;

import com.eltaza.net.ConnectionCallback;

public interface SimpleCallback extends ConnectionCallback {}
