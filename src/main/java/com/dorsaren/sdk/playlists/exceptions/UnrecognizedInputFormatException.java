/*
 * Parser error raised when input lacks the expected playlist header.
 */
package com.dorsaren.sdk.playlists.exceptions;

import android.net.Uri;

public class UnrecognizedInputFormatException extends ParserException {

    public UnrecognizedInputFormatException(String message, Uri uri) {
        super(message);
    }
}
