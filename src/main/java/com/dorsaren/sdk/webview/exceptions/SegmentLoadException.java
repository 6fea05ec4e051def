/*
 * IOException subtype for segment load failures; the constructors that take a message or cause
 * pass them to IOException.
 */
package com.dorsaren.sdk.webview.exceptions;

import java.io.IOException;

public class SegmentLoadException extends IOException {
    public SegmentLoadException(String details) {
    }

    public SegmentLoadException(String message, String details) {
        super(message);
    }

    public SegmentLoadException(String message, Throwable cause, String details) {
        super(message, cause);
    }
}
