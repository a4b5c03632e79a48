/*
 * Declares an empty interface; TVPilotView keeps one instance in its listener field.
 */
package com.eltaza.otrtvpilot.tvpilot;

public interface Listener {
}
