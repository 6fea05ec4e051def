package com.dorsaren.core.webview

import com.dorsaren.core.internal.RequestInternal
import com.dorsaren.core.internal.ResponseInternal
import java.io.IOException
import java.util.zip.GZIPInputStream

internal class ManifestLoader(val httpLoader: HttpLoader) {

    /**
     * Loads the manifest over HTTP with the request's headers; a failed status or a missing body
     * throws IOException with the status message.
     */
    fun getManifest(request: RequestInternal): ResponseInternal {
        val response = httpLoader.load(request.uri.toString(), request.headers)
        val body = response.body
        if (!response.isSuccessful || body == null) {
            response.close()
            throw IOException(response.message)
        }
        // A gzip body is unpacked here, so its length is unknown (-1).
        val gzip = "gzip".equals(response.header("Content-Encoding"), ignoreCase = true)
        return ResponseInternal(
            uri = request.uri,
            stream = if (gzip) GZIPInputStream(body.byteStream()) else body.byteStream(),
            contentLength = if (gzip) -1 else body.contentLength().toInt(),
            headers = response.headers.toMultimap()
        )
    }
}
