/*
 * Declares an empty final class with no fields or methods.
 */
package com.eltaza.otrtvpilot;

public final class EmptyHolder {
}
