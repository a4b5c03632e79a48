/*
 * Declares a final subclass of Item that adds no fields or methods.
 */
package com.eltaza.otrtvpilot.bookmark;

public final class Bookmark extends Item {
}
