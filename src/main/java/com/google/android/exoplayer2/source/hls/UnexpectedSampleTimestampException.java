/*
 * An IOException whose message reports a timestamp problem together with the start and end of the
 * chunk where it occurred.
 */
package com.google.android.exoplayer2.source.hls;

import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

@Deprecated
final class UnexpectedSampleTimestampException extends IOException {
    /**
     * The message converts bufferedDurationUs to milliseconds, while the chunk bounds are printed
     * in raw microseconds.
     */
    public UnexpectedSampleTimestampException(MediaChunk mediaChunk, long nextSampleTimeUs, long bufferedDurationUs) {
        super("Unexpected sample timestamp: " + Util.usToMs(bufferedDurationUs) + " in chunk [" + mediaChunk.startTimeUs + ", " + mediaChunk.endTimeUs + "]");
    }
}
