/*
 * Runs a request through the provider's OkHttp client and turns the reply into a HandlerResult.
 * Headers, an optional Range header and the method go onto a builder, and the call runs
 * synchronously. A gzip-marked body is unwrapped. If the server answered 200 despite a range, the
 * leading bytes are read off here. The reported length is then reconciled with Content-Range and
 * the skipped count.
 */
package com.dorsaren.core.http

import android.net.Uri

import com.dorsaren.core.OkHttpProvider
import com.dorsaren.core.TeleportRequest
import com.dorsaren.core.TeleportRequestException
import com.dorsaren.core.internal.RequestInternal
import com.dorsaren.core.internal.ResponseInternal
import com.dorsaren.core.utils.CONTENT_RANGE_WITH_START_AND_END
import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.detailedMessage

import java.io.IOException
import java.util.zip.GZIPInputStream

import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.headersContentLength
import okhttp3.internal.toLongOrDefault

internal class HttpRequestHandler(val okHttpProvider: OkHttpProvider) : RequestHandler {

    @Throws(IOException::class)
    override suspend fun handle(request: RequestInternal): HandlerResult {
        val client = okHttpProvider.okHttpClient
        val builder = Request.Builder()
            .url(request.uri.toString())

        request.headers.forEach {
            builder.addHeader(it.key, it.value)
        }

        val range = request.range
        range?.let {
            // A range of no bytes sends no Range header.
            if (it.last == 0L) return@let

            // range.last is read as a byte count, not an end offset: first 100, last 50 gives
            // bytes=100-149, while last -1 leaves the end open as bytes=100-.
            val rangeString = StringBuilder("bytes=${it.first}-")
            if (it.last != -1L) {
                rangeString.append(it.first + it.last - 1)
            }
            builder.addHeader("Range", rangeString.toString())
        }


        when (val httpMethod = request.httpMethod) {
            is TeleportRequest.HttpMethod.Post -> builder.post(httpMethod.body.toRequestBody())
            is TeleportRequest.HttpMethod.Head -> builder.head()
            else -> builder.get()
        }

        // execute blocks the current thread, and network IOExceptions propagate to the caller
        // instead of becoming an Error result.
        val response = client.newCall(builder.build()).execute()
        return when (response.isSuccessful) {
            true -> {
                val body = response.body
                if (body != null) {
                    // Decompressing here means the skip below counts decoded bytes.
                    val inputStream = body.byteStream()?.let { stream ->
                        if ("gzip".equals(response.header("Content-Encoding"), ignoreCase = true)) {
                            GZIPInputStream(stream)
                        } else {
                            stream
                        }
                    } ?: throw RuntimeException()

                    // server ignored the Range header and sent the whole body: skip up to the requested start
                    var skipped = 0L
                    if (response.code == 200 && range != null) {
                        val buffer = ByteArray(4096)
                        var remaining = range.first
                        while (remaining > 0L) {
                            // Each pass reads at most 4096 bytes and never past range.first; an
                            // early end of stream stops the loop with skipped short of the target.
                            val read = inputStream.read(buffer, 0, minOf(4096L, remaining).toInt())
                            if (read < 0) break
                            remaining -= read
                            skipped += read
                        }
                    }

                    val uri = Uri.parse(response.request.url.toString())
                    // headersContentLength gives -1 when Content-Length is absent, and that
                    // negative value later passes through as an unknown length.
                    var length = response.headersContentLength()
                    // use the smaller of Content-Length and the span given by Content-Range
                    val contentRange = response.header("Content-Range")
                    if (!contentRange.isNullOrBlank()) {
                        val matcher = CONTENT_RANGE_WITH_START_AND_END.matcher(contentRange)
                        if (matcher.matches()) {
                            try {
                                // Groups 1 and 2 are taken as an inclusive start and end, so 100
                                // and 149 give 50; an unparsable group counts as 0.
                                val rangeLength = matcher.group(2).toLongOrDefault(0L) -
                                    matcher.group(1).toLongOrDefault(0L) + 1L
                                // Length only shrinks when both values are non-negative, and any
                                // exception is logged with length left as it was.
                                if (length >= 0L && rangeLength >= 0L && length != rangeLength) {
                                    length = minOf(length, rangeLength)
                                }
                            } catch (e: Exception) {
                                Log.e(e.detailedMessage())
                            }
                        }
                    }

                    // Known lengths lose the skipped bytes and are capped at Int.MAX_VALUE: 1000
                    // with 100 skipped gives 900. The open stream is handed over unclosed to
                    // whoever consumes the result.
                    val responseModel = ResponseInternal(
                        uri = uri,
                        stream = inputStream,
                        contentLength = (if (length < 0L) length else length - skipped).coerceAtMost(Int.MAX_VALUE.toLong()).toInt(),
                        headers = response.headers.toMultimap(),
                    )
                    HandlerResult.Success(responseModel)
                } else {
                    throw RuntimeException()
                }
            }
            // Failed statuses carry the status message, and the response is closed because no
            // stream leaves this method.
            false -> HandlerResult.Error(TeleportRequestException(response.message)).also { response.close() }
        }
    }

    /**
     * Nothing is held between calls, so there is nothing to free.
     */
    override fun release() {

    }
}
