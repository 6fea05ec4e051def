package com.dorsaren.sdk.requests;

import com.dorsaren.sdk.model.Segment;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Request for player to load a segment
 */
public final class SegmentPlayerRequest extends PlayerRequest {

    /**
     * Segment that need to load
     */
    public Segment segment;

    /**
     * Stream to place the data into that was retrieved over the network
     */
    public OutputStream outputStream;

    /**
     * The request keeps the stream it is given, and close() closes that stream.
     */
    public SegmentPlayerRequest(Segment segment, OutputStream outputStream) {
        this.segment = segment;
        this.outputStream = outputStream;
    }

    /**
     * Does nothing when no stream was supplied.
     */
    public final void close() throws IOException {
        if (outputStream != null) {
            outputStream.close();
        }
    }
}
