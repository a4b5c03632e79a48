package com.eltaza.otrtvpilot.tvpilot;

/**
 * Declares no members; TVPilotView only holds a field of this type.
 */
final class TimeHelper {
}
