package com.eltaza.net;

/**
 * Declares no members and cannot be subclassed.
 */
public final class ApiConstants
{
}
