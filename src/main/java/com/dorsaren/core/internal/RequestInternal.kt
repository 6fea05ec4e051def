/*
 * Internal copy of a request's URI, HTTP method, headers and optional byte range.
 */
package com.dorsaren.core.internal

import android.net.Uri

import com.dorsaren.core.TeleportRequest

data class RequestInternal(
    val uri: Uri,
    val httpMethod: TeleportRequest.HttpMethod,
    val headers: Map<String, String>,
    val range: LongRange?
) {
    /**
     * Copies a TeleportRequest field by field. The range keeps its form, whose last value the HTTP
     * handler reads as a byte count.
     */
    constructor(request: TeleportRequest) : this(
        request.uri,
        request.httpMethod,
        request.headers,
        request.range,
    )
}
