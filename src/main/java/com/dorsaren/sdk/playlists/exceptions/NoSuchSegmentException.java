/*
 * Unchecked NullPointerException subtype, thrown when no playlist holds a requested segment path.
 */
package com.dorsaren.sdk.playlists.exceptions;

public class NoSuchSegmentException extends NullPointerException {

    public NoSuchSegmentException(String message) {
        super(message);
    }

    public NoSuchSegmentException(String msg, String detail) {
        super(msg);
    }
}
