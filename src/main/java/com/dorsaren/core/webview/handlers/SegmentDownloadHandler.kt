package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.OkHttpProvider
import com.dorsaren.core.metrics.TimeMilestoneMeasurer
import com.dorsaren.core.metrics.milestones.SegmentDownloadCdnMilestone
import com.dorsaren.core.metrics.milestones.SegmentDownloadNodrMilestone
import com.dorsaren.core.metrics.milestones.SegmentOpenToDownloadMilestone
import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.SchedulersProvider
import com.dorsaren.core.utils.detailedMessage
import com.dorsaren.core.webview.HttpLoader
import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.webview.RequestsHolder
import com.dorsaren.core.webview.messages.from_js.CdnSegmentDownloadParams
import com.dorsaren.core.webview.messages.from_js.NodrSegmentDownloadParams
import com.dorsaren.core.webview.messages.from_js.SegmentDownloadParams
import com.dorsaren.core.webview.segment_buffer.ReadAbortException
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withTimeout
import okio.Buffer

internal class SegmentDownloadHandler(
    private val segmentLoader: HttpLoader,
    private val requestsHolder: RequestsHolder,
    private val timeMilestoneMeasurer: TimeMilestoneMeasurer,
    private val schedulersProvider: SchedulersProvider,
) : BaseHandler<SegmentDownloadParams>(SegmentDownloadParams::class) {

    override suspend fun doHandle(
        messageType: String,
        callbackId: String,
        params: SegmentDownloadParams
    ): HandlerResult = asyncResult(
        callbackId,
        flow {
            val segmentId = params.segmentId

            val milestone = when (params) {
                is CdnSegmentDownloadParams -> SegmentDownloadCdnMilestone(segmentId)
                is NodrSegmentDownloadParams -> SegmentDownloadNodrMilestone(segmentId)
            }
            // Ending the open-to-download milestone here means it covers only the wait until this
            // handler runs. The download time is measured separately per source.
            timeMilestoneMeasurer.stopMeasure(SegmentOpenToDownloadMilestone(segmentId))
            timeMilestoneMeasurer.startMeasure(milestone)

            val result: JsonRepresented = when (params) {
                is NodrSegmentDownloadParams -> loadFromNodr(params)
                is CdnSegmentDownloadParams -> {
                    // If no request is registered for this segment, the CDN call is sent with no
                    // extra headers. The NODR path always sends none.
                    val headers =
                        requestsHolder.requests[segmentId]?.requestInternal?.headers
                            ?: emptyMap()

                    val requestBuffer = requestsHolder.getRequestBuffer(segmentId)
                    if (requestBuffer == null) {
                        unknownSegmentIdRequest(
                            segmentId,
                            "SegmentDownloadHandler.loadFromCdn"
                        )
                    } else {
                        // Created just before the request, so startTimestamp marks request start.
                        // For example, start 1000, first bytes 1120 and last byte 1480 give ttfb
                        // 120 and ttlb 480.
                        val metricsContext = SegmentLoadMetricsContext()

                        try {
                            val request = HttpLoader.getRequest(params.url, headers)
                            val response = OkHttpProvider.okHttpClient.newCall(request).execute()
                            // Taken when execute() returns, so it reflects headers arriving rather
                            // than the first body byte.
                            metricsContext.firstBytesTimestamp = System.currentTimeMillis()

                            val source = response.body?.source()
                            if (source == null) {
                                unknownError("Body from response is null")
                            } else {
                                val contentLength = requestBuffer.write(source)
                                metricsContext.size = contentLength
                                metricsContext.lastByteTimeStamp = System.currentTimeMillis()

                                SegmentLoadResult(
                                    SegmentReadMetrics(
                                        size = metricsContext.size,
                                        ttfb = metricsContext.firstBytesTimestamp - metricsContext.startTimestamp,
                                        ttlb = metricsContext.lastByteTimeStamp - metricsContext.startTimestamp,
                                    )
                                )
                            }
                        } catch (e: ReadAbortException) {
                            // The buffer itself raised this abort, so no error is written back
                            // into it.
                            Log.e("load segment=$segmentId from CDN read abort")
                            JsHandlerError(code = 1004, errorMessage = "Read abort")
                        } catch (e: SocketTimeoutException) {
                            // A socket timeout is reported to JS with the same code as a read
                            // abort. The error is still written to the buffer so its readers see
                            // the failure.
                            requestBuffer.writeError(e)
                            JsHandlerError(code = 1004, errorMessage = "Read abort")
                        } catch (e: Exception) {
                            requestBuffer.writeError(e)
                            unknownError(e.detailedMessage())
                        }
                    }
                }
            }
            // Stopped for every outcome, including errors, before the result is emitted.
            timeMilestoneMeasurer.stopMeasure(milestone)
            emit(result)
        }.flowOn(schedulersProvider.io())
    )


    private suspend fun loadFromNodr(params: NodrSegmentDownloadParams): JsonRepresented {
        val segmentId = params.segmentId

        val segmentBuffer = requestsHolder.getRequestBuffer(segmentId)
            ?: return unknownSegmentIdRequest(segmentId, "SegmentDownloadHandler.loadFromNodr")

        return try {
            // The timeout covers the request, the body read and the hand-off to the segment
            // buffer. When it fires, TimeoutCancellationException escapes the block, so it is
            // caught outside and mapped to code 0.
            withTimeout<JsonRepresented>(params.timeout) {
                val metricsContext = SegmentLoadMetricsContext()

                val response = try {
                    segmentLoader.loadAsync(
                        url = params.url,
                        headers = mapOf()
                    )
                } catch (e: IOException) {
                    // The label returns the error from the timeout block only. It still reaches
                    // the milestone stop and emit in doHandle.
                    return@withTimeout unknownError(e.message ?: "")
                }
                metricsContext.firstBytesTimestamp = System.currentTimeMillis()

                if (!response.isSuccessful) {
                    // A non-successful HTTP status code is passed through unchanged as the handler
                    // error code.
                    return@withTimeout JsHandlerError(
                        code = response.code,
                        errorMessage = response.message
                    )
                }

                val source = response.body?.source()
                    ?: return@withTimeout JsHandlerError(code = -1, errorMessage = "Body source is null")

                // The whole body is collected in memory first, so a failed or timed-out read never
                // leaves partial data in the segment buffer.
                val streamBuffer = Buffer()
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)

                var readBytes = source.read(buffer)
                while (readBytes != -1) {
                    // The blocking read is not cancellable by itself. Checking between chunks lets
                    // the timeout stop the loop after the current read returns.
                    coroutineContext.ensureActive()
                    streamBuffer.write(buffer, 0, readBytes)
                    readBytes = source.read(buffer)
                }
                metricsContext.size = streamBuffer.size
                metricsContext.lastByteTimeStamp = System.currentTimeMillis()

                try {
                    segmentBuffer.write(streamBuffer)
                    SegmentLoadResult(
                        SegmentReadMetrics(
                            size = metricsContext.size,
                            ttfb = metricsContext.firstBytesTimestamp - metricsContext.startTimestamp,
                            ttlb = metricsContext.lastByteTimeStamp - metricsContext.startTimestamp,
                        )
                    )
                } catch (e: ReadAbortException) {
                    JsHandlerError(code = 1004, errorMessage = "Read abort")
                }
            }
        } catch (e: TimeoutCancellationException) {
            JsHandlerError(code = 0, errorMessage = "timeout")
        }
    }

    @JsonClass(generateAdapter = true)
    data class SegmentLoadResult(val status: String, val stat: SegmentLoadStat) : JsonRepresented {
        /**
         * Fixes status to "ok", so this constructor is used only for successful loads.
         */
        constructor(metrics: SegmentReadMetrics) : this(
            "ok",
            SegmentLoadStat(metrics.size, ttfb = metrics.ttfb, ttlb = metrics.ttlb)
        )

        override fun toJson(moshi: Moshi): String = moshi.adapter(SegmentLoadResult::class.java).toJson(this)
    }

    @JsonClass(generateAdapter = true)
    data class SegmentLoadStat(
        val payloadSize: Long,
        val ttfb: Long,
        val ttlb: Long
    ) {
        /**
         * This text is built by hand, separately from the Moshi adapter. Renaming fields will not
         * update it.
         */
        override fun toString(): String = "{\"payloadSize\": $payloadSize, \"ttfb\":$ttfb, \"ttlb\":$ttlb }"
    }

    data class SegmentReadMetrics(val size: Long, val ttfb: Long, val ttlb: Long)

    class SegmentLoadMetricsContext {
        val startTimestamp = System.currentTimeMillis()
        var firstBytesTimestamp: Long = 0
        var lastByteTimeStamp: Long = 0
        var size: Long = 0
    }
}
