/*
 * Fetches manifests and segments for the web view layer. A manifest is announced through the
 * messages facade, loaded over HTTP with the manifest loader, and returned as a ResponseInternal
 * whose stream is unzipped when the server reports gzip. A segment is first checked against the
 * configured resolver, and CDN segments are refused. Otherwise the number of entries in the shared
 * RequestsHolder decides whether the segment is requested through the messages facade or a bypass
 * message is sent instead. Each refusal path throws UnprocessedRequestException.
 */
package com.dorsaren.core.webview

import com.dorsaren.core.SegmentSource
import com.dorsaren.core.TeleportConfiguration
import com.dorsaren.core.internal.RequestInternal
import com.dorsaren.core.internal.ResponseInternal
import com.dorsaren.core.webview.messages.MessagesFacade
import com.dorsaren.core.webview.messages.to_js.BypassMessage
import java.io.IOException
import java.util.zip.GZIPInputStream

internal class RequestsFacade(
    private val messagesFacade: MessagesFacade,
    private val manifestLoader: ManifestLoader,
    private val requestsHolder: RequestsHolder,
    configuration: TeleportConfiguration
) {

    /**
     * These three lookups are read once from the configuration, and requestSegment calls each of
     * them with the segment URI.
     */
    private val segmentTypeGetter = configuration.segmentTypeGetter
    private val segmentResolver = configuration.segmentResolver
    private val qualityGetter = configuration.qualityGetter

    suspend fun requestManifest(request: RequestInternal): ResponseInternal {
        val uri = request.uri

        // The manifest message is sent before the HTTP load, so it goes out even when the load
        // later fails.
        messagesFacade.sendManifestMessage(uri)

        val httpLoader = manifestLoader.httpLoader

        val response = httpLoader.load(request.uri.toString(), request.headers)

        val responseBody = response.body

        // A failed status or a missing body closes the response and is raised as an IOException
        // that carries the HTTP status message.
        if (!response.isSuccessful || responseBody == null) {
            response.close()
            throw IOException(response.message)
        } else {
            val inputStream = response.body?.byteStream() ?: throw RuntimeException()

            return ResponseInternal(
                uri = uri,
                inputStream = if (response.header("Content-Encoding").orEmpty()
                        .equals("gzip", ignoreCase = true)
                ) {
                    // The Content-Encoding check ignores case, so "GZIP" is decoded too, and a
                    // missing header becomes empty and keeps the raw stream.
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                },
                contentLength = responseBody.contentLength().toInt(),
                headers = response.headers.toMultimap()
            )
        }
    }

    suspend fun requestSegment(request: RequestInternal): ByteArray? {
        val uri = request.uri
        val segmentType = segmentTypeGetter(uri)
        val segmentQuality = qualityGetter(uri)
        // A segment resolved to the CDN is refused before any counting or messaging happens.
        if (segmentResolver(uri, segmentType, segmentQuality) == SegmentSource.CDN) {
            throw UnprocessedRequestException("Source for segment is CDN")
        }

        // The size of the shared map gates native loading: with MAX_PARALLEL_REQUEST at 2, zero or
        // one held entry lets this request through, and two or more send the bypass.
        if (requestsHolder.requests.size < MAX_PARALLEL_REQUEST) {
            return try {
                messagesFacade.sendRequestSegmentMessage(
                    webResourceRequest = request,
                    segmentType = segmentType,
                    segmentQuality = segmentQuality
                )
            } catch (e: Exception) {
                // Any exception from the segment message is rewrapped, so callers only have to
                // handle UnprocessedRequestException.
                throw UnprocessedRequestException(
                    e
                )
            }
        } else {
            // Takes the next id from the shared counter; getAndIncrement returns the value before
            // it is incremented.
            val requestId = messagesFacade.requestIdProvider.currentRequestId
                .getAndIncrement()
                .toString()

            messagesFacade.bridge.send(
                BypassMessage(
                    uri = uri.toString(),
                    cleanUrl = messagesFacade.urlCleaner(uri),
                    requestId = requestId
                )
            )
            // The bypass message is already sent at this point, and the throw tells the caller
            // that no payload was loaded here.
            throw UnprocessedRequestException("Sdk skip download payload from native by limit $MAX_PARALLEL_REQUEST ")
        }
    }

    companion object {
        private const val MAX_PARALLEL_REQUEST = 2
    }
}
