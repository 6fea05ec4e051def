/*
 * Carries a fetched resource's final URI, body stream, byte length and headers.
 */
package com.dorsaren.core

import android.net.Uri

import java.io.InputStream

data class TeleportResponse(
    val uri: Uri,
    val stream: InputStream,
    val contentLength: Int,
    val headers: Map<String, List<String>>
)
