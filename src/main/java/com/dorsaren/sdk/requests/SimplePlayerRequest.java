package com.dorsaren.sdk.requests;

import android.net.Uri;

import java.io.OutputStream;

/**
 * Simple player request that contains url and output stream for data
 */
public final class SimplePlayerRequest extends PlayerRequest {

    /**
     * URL to resource
     */
    public Uri uri;

    /**
     * Stream to place the data into that was retrieved over the network
     */
    public OutputStream outputStream;

    /**
     * Both values are stored as given. This class never closes the stream.
     */
    public SimplePlayerRequest(Uri uri, OutputStream outputStream) {
        this.uri = uri;
        this.outputStream = outputStream;
    }
}
