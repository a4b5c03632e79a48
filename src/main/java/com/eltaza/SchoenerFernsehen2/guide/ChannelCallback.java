/*
 * Declares no methods; Channel keeps a field of this type.
 */
package com.eltaza.SchoenerFernsehen2.guide;

public interface ChannelCallback
{
}
