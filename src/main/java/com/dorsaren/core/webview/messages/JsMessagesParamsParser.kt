/*
 * Turns the JSON params text of a page message into a typed MessageParams by choosing a factory by
 * method name. Each factory reads the okio Buffer with the one Moshi instance given at
 * construction.
 */
package com.dorsaren.core.webview.messages

import com.squareup.moshi.Moshi
import com.dorsaren.core.webview.messages.from_js.BufferSizeGetParams
import com.dorsaren.core.webview.messages.from_js.ConfigMessageParams
import com.dorsaren.core.webview.messages.from_js.MessageParams
import com.dorsaren.core.webview.messages.from_js.MessageParamsFactory
import com.dorsaren.core.webview.messages.from_js.PeeringModeResolveParams
import com.dorsaren.core.webview.messages.from_js.SegmentCloseParams
import com.dorsaren.core.webview.messages.from_js.SegmentDownloadParams
import com.dorsaren.core.webview.messages.from_js.SegmentPayloadParams
import com.dorsaren.core.webview.messages.from_js.SegmentPayloadRequestParams
import com.dorsaren.core.webview.messages.from_js.SegmentStatParams
import com.dorsaren.core.webview.params.SegmentOpenResolveResult

import okio.Buffer

internal class JsMessagesParamsParser(private val moshi: Moshi) {
    /**
     * Keys are method strings exactly as received, and segment.open is served by a resolve-result
     * factory from the params package. A method missing here cannot be parsed.
     */
    private val parsers: Map<String, MessageParamsFactory> = mapOf(
        "config" to ConfigMessageParams.Factory,
        "bufferSize.get" to BufferSizeGetParams.Factory,
        "segment.close" to SegmentCloseParams.Factory,
        "segment.payload" to SegmentPayloadParams.Factory,
        "segment.payload.get" to SegmentPayloadRequestParams.Factory,
        "segment.stat" to SegmentStatParams.Factory,
        "segment.open" to SegmentOpenResolveResult.Factory,
        "segment.download" to SegmentDownloadParams.Factory,
        "peeringMode.get" to PeeringModeResolveParams.Factory,
    )

    /**
     * An unknown type and a factory returning null both throw IllegalArgumentException with the
     * same message. For example, parse("segment.seek", buf) fails with "No parser for method
     * segment.seek".
     */
    fun parse(type: String, source: Buffer): MessageParams =
        requireNotNull(parsers[type]?.create(moshi, source)) { "No parser for method $type" }
}
