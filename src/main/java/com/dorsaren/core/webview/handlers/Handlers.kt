/*
 * Builds two lookup tables from message names to the objects that serve them. It fills both once,
 * at construction, and hands each object the shared dependencies it needs. Plain handlers take a
 * JSON value and return a Flow; resolve handlers take a respond callback and an id.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.Moshi
import com.dorsaren.core.TeleportConfiguration
import com.dorsaren.core.webview.HttpLoader
import com.dorsaren.core.webview.SegmentDataConverter
import com.dorsaren.core.webview.SegmentsRequestsFacade
import com.dorsaren.core.webview.SegmentsStorage
import com.dorsaren.core.webview.WebReadyState

internal class Handlers(
    readyState: WebReadyState,
    moshi: Moshi,
    segmentsRequestsFacade: SegmentsRequestsFacade,
    httpLoader: HttpLoader,
    segmentsStorage: SegmentsStorage,
    teleportConfiguration: TeleportConfiguration
) {

    /**
     * Read-only after init and looked up by message name; for example, "segment.close" gives the
     * SegmentCloseHandler built below.
     */
    val handlers: Map<String, Handler>
    /**
     * Kept apart from handlers because its entries implement ResolveHandler, which answers through
     * a callback instead of returning a Flow.
     */
    val resolveHandlers: Map<String, ResolveHandler>

    init {
        // The payload-get and payload handlers share this one converter instance.
        val segmentDataConverter = SegmentDataConverter()
        // The "config" entry is the only one given readyState; ConfigHandler sets onReady when the
        // page's config arrives.
        handlers = mapOf(
            "config" to ConfigHandler(readyState = readyState, moshi = moshi),
            "segment.download" to SegmentDownloadHandler(
                moshi = moshi,
                httpLoader = httpLoader,
                requestsFacade = segmentsRequestsFacade
            ),
            "segment.close" to SegmentCloseHandler(
                storage = segmentsStorage,
                segmentsRequestsFacade = segmentsRequestsFacade,
                moshi
            ),
            "segment.payload.get" to SegmentPayloadRequestHandler(
                storage = segmentsStorage,
                segmentDataConverter = segmentDataConverter,
                moshi = moshi
            ),
            "segment.payload" to SegmentPayloadHandler(
                segmentsRequestsFacade = segmentsRequestsFacade,
                segmentDataConverter = segmentDataConverter,
                moshi
            ),
            "bufferSize.get" to BufferSizeGetHandler(teleportConfiguration.bufferSizeGetter)
        )
        resolveHandlers = mapOf(
            "segment.open" to SegmentOpenHandler(moshi, segmentsRequestsFacade)
        )
    }
}
