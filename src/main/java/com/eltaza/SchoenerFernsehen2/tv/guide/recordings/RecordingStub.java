/*
 * Holds no state or behaviour, and Recording keeps a field of this type.
 */
package com.eltaza.SchoenerFernsehen2.tv.guide.recordings;

public final class RecordingStub {
    public RecordingStub() {
    }
}
