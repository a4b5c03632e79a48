/*
 * Declares an empty, non-final base class that Bookmark extends.
 */
package com.eltaza.otrtvpilot.bookmark;

public class Item {
}
