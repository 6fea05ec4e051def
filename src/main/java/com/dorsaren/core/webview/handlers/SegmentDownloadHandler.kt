/*
 * Handles a JS request to download one segment, either from the node with a per-request timeout or
 * from the CDN with the player's own request headers. invoke parses the params with a polymorphic
 * Moshi adapter and branches on the concrete subtype. It then runs the load on Dispatchers.IO.
 * Both paths first look up the pending holder for the segment id in the requests facade, and an
 * unknown id ends the load before any HTTP call. Loaded bodies go to writeSegmentData, whose size
 * and timing figures become the "ok" result; HTTP failures, null bodies, timeouts and other
 * exceptions become error values instead of thrown errors.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.detailedMessage
import com.dorsaren.core.webview.HttpLoader
import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.webview.JsonValue
import com.dorsaren.core.webview.SegmentsRequestsFacade
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withTimeout
import okio.Buffer

/**
 * "segment.download": JS names a segment and where to load it from (the node "ndr" with a timeout,
 * or the CDN); the loaded data goes to the player's pending request for that segment.
 */
internal class SegmentDownloadHandler(
    moshi: Moshi,
    private val httpLoader: HttpLoader,
    private val requestsFacade: SegmentsRequestsFacade,
) : Handler {

    // Moshi picks the subtype by "type" (see TeleportApi).
    private val adapter = moshi.adapter(SegmentDownloadParams::class.java)

    /**
     * The flow is cold, so nothing is parsed or loaded until it is collected; flowOn moves the
     * parsing and the network work to the IO dispatcher while the collector keeps its own context.
     */
    override fun invoke(value: JsonValue): Flow<JsonRepresented> = flow {
        // A null parse result is thrown out of the flow instead of being emitted as an error
        // value, so the collector sees an exception.
        val params = adapter.fromJson(value.jsonString) ?: throw InvalidParamsException(value)
        val result: JsonRepresented = when (params) {
            is NodrSegmentDownloadParams -> loadFromNodr(params)
            is CdnSegmentDownloadParams -> {
                val segmentId = params.segmentId
                // The CDN request repeats the headers of the player's pending request for this
                // segment; with no holder the map is empty, but that case is answered by the check
                // below.
                val headers = requestsFacade.getHolderBySegmentId(segmentId)?.requestInternal?.headers ?: emptyMap()
                if (requestsFacade.getHolderBySegmentId(segmentId) == null) {
                    unknownSegmentIdRequest(segmentId, "SegmentDownloadHandler.loadFromCdn")
                } else {
                    // The start time is taken before the request is sent and passed to
                    // writeSegmentData, so any timing measured from it also counts the request
                    // itself.
                    val startTimestamp = System.currentTimeMillis()
                    try {
                        // use closes the response on every branch, so the body must be fully
                        // consumed by writeSegmentData inside this block.
                        httpLoader.load(params.url, headers).use { response ->
                            val source = response.body?.source()
                            if (!response.isSuccessful) {
                                JsHandlerError(code = response.code, reason = response.message)
                            } else if (source == null) {
                                unknownError("Body from response is null")
                            } else {
                                // Unlike the node path, the CDN body source goes straight to
                                // writeSegmentData without being buffered first.
                                SegmentLoadResult(requestsFacade.writeSegmentData(segmentId, startTimestamp, source).let {
                                    SegmentReadMetrics(size = it.size, ttfb = it.ttfb, ttlb = it.ttlb)
                                })
                            }
                        }
                    } catch (e: SocketTimeoutException) {
                        // A socket timeout is reported to JS with the read abort code.
                        Log.e("load segment=$segmentId from CDN timeout")
                        JsHandlerError(code = 1004, reason = "Read abort")
                    } catch (e: Exception) {
                        // Any other failure, including other IOExceptions, becomes an unknown
                        // error. The socket-timeout catch must stay first because
                        // SocketTimeoutException is itself an IOException.
                        unknownError(e.detailedMessage())
                    }
                }
            }
        }
        emit(result)
    }.flowOn(Dispatchers.IO)

    /**
     * Known failures are returned as JSON results, not thrown; the holder lookup only checks that
     * the segment is pending.
     */
    private suspend fun loadFromNodr(params: NodrSegmentDownloadParams): JsonRepresented {
        val segmentId = params.segmentId
        requestsFacade.getHolderBySegmentId(segmentId)
            ?: return unknownSegmentIdRequest(segmentId, "SegmentDownloadHandler.loadFromNodr")
        return try {
            // The timeout covers the request and the body read. When it fires,
            // TimeoutCancellationException escapes the block, so it is caught outside and mapped
            // to code 0.
            withTimeout<JsonRepresented>(params.timeout) {
                val startTimestamp = System.currentTimeMillis()
                // An IOException from sending the request becomes an unknown error with its
                // message, or an empty reason when the message is null.
                val response = try {
                    httpLoader.loadWithTimeout(url = params.url, timeout = params.timeout)
                } catch (e: IOException) {
                    return@withTimeout unknownError(e.message ?: "")
                }
                response.use {
                    if (!response.isSuccessful) {
                        return@withTimeout JsHandlerError(
                            code = response.code,
                            reason = response.message
                        )
                    }
                    val source = response.body?.source()
                        ?: return@withTimeout JsHandlerError(code = -1, reason = "Body source is null")
                    // The whole body is collected in memory first, so a failed or timed-out read never
                    // hands partial data to the player.
                    val streamBuffer = Buffer()
                    // Reads in chunks of DEFAULT_BUFFER_SIZE, which is 8192 bytes. For example, a
                    // 20000-byte body takes reads of 8192, 8192 and 3616 bytes, then a fourth read
                    // returns -1 and ends the loop.
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    var readBytes = source.read(buffer)
                    while (readBytes != -1) {
                        // Blocking reads do not notice cancellation, so this check between chunks
                        // lets withTimeout or a cancelled collector stop the loop after the
                        // current read.
                        coroutineContext.ensureActive()
                        streamBuffer.write(buffer, 0, readBytes)
                        readBytes = source.read(buffer)
                    }
                    SegmentLoadResult(requestsFacade.writeSegmentData(segmentId, startTimestamp, streamBuffer).let {
                        SegmentReadMetrics(size = it.size, ttfb = it.ttfb, ttlb = it.ttlb)
                    })
                }
            }
        } catch (e: TimeoutCancellationException) {
            JsHandlerError(code = 0, reason = "timeout")
        }
    }

    /**
     * Params of "segment.download"; the adapters are SegmentDownloadHandler_*JsonAdapter.
     */
    sealed class SegmentDownloadParams(val type: String) {
        /**
         * The id links a download to the player's pending request in the facade.
         */
        abstract val segmentId: String
    }

    /**
     * timeout is in milliseconds, the unit withTimeout takes; a zero or negative value times out
     * at once.
     */
    @JsonClass(generateAdapter = true)
    class NodrSegmentDownloadParams(
        type: String,
        override val segmentId: String,
        val url: String,
        val timeout: Long,
    ) : SegmentDownloadParams(type)

    @JsonClass(generateAdapter = true)
    class CdnSegmentDownloadParams(
        type: String,
        override val segmentId: String,
        val url: String,
    ) : SegmentDownloadParams(type)

    @JsonClass(generateAdapter = true)
    data class SegmentLoadResult(val status: String, val stat: SegmentLoadStat) : JsonRepresented {
        /**
         * Wraps read metrics as a success, with status "ok" and size carried over as payloadSize.
         */
        constructor(metrics: SegmentReadMetrics) : this(
            "ok",
            SegmentLoadStat(metrics.size, ttfb = metrics.ttfb, ttlb = metrics.ttlb)
        )

        /**
         * Uses the generated adapter, so status and stat become the JSON keys.
         */
        override fun toJson(moshi: Moshi): String = moshi.adapter(SegmentLoadResult::class.java).toJson(this)
    }

    @JsonClass(generateAdapter = true)
    data class SegmentLoadStat(
        val payloadSize: Long,
        val ttfb: Long,
        val ttlb: Long
    ) {
        /**
         * This hand-built text is not what toJson sends, because the Moshi adapter serializes the
         * fields directly.
         */
        override fun toString(): String = "{\"payloadSize\": $payloadSize, \"ttfb\":$ttfb, \"ttlb\":$ttlb }"
    }

    /**
     * Carries writeSegmentData's figures into SegmentLoadStat and has no JSON adapter of its own.
     */
    data class SegmentReadMetrics(val size: Long, val ttfb: Long, val ttlb: Long)

    class SegmentLoadMetricsContext {
        val startTimestamp = System.currentTimeMillis()
        var firstBytesTimestamp: Long = 0
        var lastByteTimeStamp: Long = 0
        var size: Long = 0
    }
}
