/*
 * Handler-level response with the final URI, an open body stream, its length and its multi-valued
 * headers.
 */
package com.dorsaren.core.internal

import android.net.Uri

import java.io.ByteArrayInputStream
import java.io.InputStream

data class ResponseInternal(
    val uri: Uri,
    val stream: InputStream,
    val contentLength: Int,
    val headers: Map<String, List<String>>
) {

    companion object {
        /**
         * Placeholder with an empty URI, a zero-byte stream, zero length and no headers.
         */
        internal val EMPTY = ResponseInternal(Uri.EMPTY, ByteArrayInputStream(ByteArray(0)), 0, emptyMap())
    }
}
