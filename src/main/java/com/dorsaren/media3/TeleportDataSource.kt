package com.dorsaren.media3

import android.net.Uri

import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.BaseDataSource
import androidx.media3.datasource.DataSourceException
import androidx.media3.datasource.DataSpec

import com.dorsaren.core.TeleportApi
import com.dorsaren.core.TeleportRequest
import com.dorsaren.core.TeleportRequest.HttpMethod
import com.dorsaren.core.TeleportResponse
import com.dorsaren.core.TeleportWrongHttpCodeException
import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.detailedMessage
import com.dorsaren.core.webview.segment_buffer.ReadTimeoutException

import java.net.SocketTimeoutException

/**
 * A rewrite of [androidx.media3.datasource.HttpDataSource] for [TeleportApi]
 */
@UnstableApi
internal class TeleportDataSource(
    private val teleportApi: TeleportApi,
) : BaseDataSource(true) {
    /**
     * Thrown when an attempt to open a connection results in a HTTP status code that indicates
     * failure.
     */
    internal class InvalidHttpCodeException(
        code: Int,
        message: String,
    ) : DataSourceException(
            message,
            PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS,
        )

    private var dataSpec: DataSpec? = null
    private var bytesToRead = 0
    private var isOpened: Boolean = false

    /**
     * Volatile so getUri and getResponseHeaders see the latest response from any thread.
     */
    @Volatile
    private var currentResponse: TeleportResponse? = null
    /**
     * Prefers the response URI, falling back to the requested URI before a response exists or
     * after close.
     */
    override fun getUri(): Uri? = currentResponse?.uri ?: dataSpec?.uri

    override fun getResponseHeaders(): Map<String, List<String>> = currentResponse?.headers ?: emptyMap()

    @Throws(DataSourceException::class)
    override fun open(dataSpec: DataSpec): Long {
        this.dataSpec = dataSpec

        transferInitializing(dataSpec)

        val url = dataSpec.uri
        val httpMethod =
            when (dataSpec.httpMethod) {
                // A POST without a body sends an empty byte array.
                DataSpec.HTTP_METHOD_POST -> HttpMethod.Post(dataSpec.httpBody ?: ByteArray(0))
                DataSpec.HTTP_METHOD_HEAD -> HttpMethod.Head
                else -> HttpMethod.Get
            }
        val requestHeaders = dataSpec.httpRequestHeaders

        val request =
            TeleportRequest(
                url = url,
                httpMethod = httpMethod,
                headers = requestHeaders,
            )

        val response =
            try {
                // Stored before the status check so closeResponse can close the stream of a
                // rejected response.
                teleportApi.execute(request).also { currentResponse = it }
            } catch (e: Exception) {
                throwDataSourceException(e)
            }

        val bytesToSkip =
            when {
                response.code >= 200 && response.code < 300 -> {
                    // Set only on 2xx, so close calls transferEnded only after transferStarted.
                    isOpened = true

                    transferStarted(dataSpec)

                    val contentLength = response.contentLength
                    dataSpec.position.let { if (it == 0L) 0L else it }.apply {
                        // A content length of -1 means unknown, so the range check is skipped.
                        if (contentLength != -1 && this > contentLength) {
                            throw DataSourceException(PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE)
                        }
                    }
                }

                else -> {
                    closeResponse()
                    throw InvalidHttpCodeException(response.code, response.message)
                }
            }

        // The body is read from its start, so the first position bytes are read and discarded,
        // e.g. 10000 bytes in reads of 4096, 4096 and 1808.
        if (bytesToSkip > 0) {
            try {
                val buffer = ByteArray(4096)
                var bytesSkipped = bytesToSkip

                while (bytesSkipped > 0) {
                    val readLimit = minOf(bytesSkipped.toInt(), buffer.size)
                    val read = response.stream.read(buffer, 0, readLimit)
                    // The stream ended before reaching the requested position.
                    if (read == -1) {
                        throw DataSourceException(PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE)
                    }

                    bytesSkipped -= read.toLong()
                    bytesTransferred(read)
                }
            } catch (e: Exception) {
                Log.e(detailedMessage(e))
                throwDataSourceException(e)
            }
        }

        val bytesToRead =
            when {
                // An explicit length wins; otherwise what remains after skipping, e.g. 5000 - 1000
                // = 4000; otherwise unknown.
                dataSpec.length != C.LENGTH_UNSET.toLong() -> dataSpec.length.toInt()
                response.contentLength != -1 -> response.contentLength.minus(bytesToSkip).toInt()
                else -> C.LENGTH_UNSET
            }

        this.bytesToRead = bytesToRead

        return bytesToRead.toLong()
    }

    @Throws(DataSourceException::class)
    override fun read(
        buffer: ByteArray,
        offset: Int,
        length: Int,
    ): Int {
        // A zero-length request returns 0 without touching the stream.
        if (length == 0) return 0
        if (bytesToRead == 0) return C.RESULT_END_OF_INPUT

        // With an unknown length each read is bounded only by the caller's length.
        val readLength = if (bytesToRead == C.LENGTH_UNSET) length else minOf(bytesToRead, length)

        // No response after close or a failed open.
        val stream =
            currentResponse?.stream
                ?: throw DataSourceException(PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED)

        val read =
            try {
                stream.read(buffer, offset, readLength)
            } catch (e: Exception) {
                Log.e("read error: ${detailedMessage(e)}")
                throwDataSourceException(e)
            }

        // A -1 from the stream equals C.RESULT_END_OF_INPUT and is returned unchanged.
        if (read > 0) {
            if (bytesToRead != C.LENGTH_UNSET) bytesToRead -= read
            bytesTransferred(read)
        }

        return read
    }

    @Throws(DataSourceException::class)
    override fun close() {
        closeResponse()
        // Makes any later read report end of input.
        bytesToRead = 0
        if (isOpened) {
            transferEnded()
            isOpened = false
        }
        dataSpec = null
    }

    private fun closeResponse() {
        try {
            currentResponse?.stream?.close()
        } catch (e: Exception) {
            Log.e(detailedMessage(e))
        } finally {
            // Cleared even when closing the stream throws.
            currentResponse = null
        }
    }

    companion object {
        @JvmStatic
        @Throws(DataSourceException::class)
        private fun throwDataSourceException(e: Exception): Nothing {
            // An HTTP code error, thrown directly or as the cause, becomes
            // InvalidHttpCodeException.
            val httpCode: Int? =
                when {
                    e is TeleportWrongHttpCodeException -> e.code
                    e.cause is TeleportWrongHttpCodeException -> (e.cause as TeleportWrongHttpCodeException).code
                    else -> null
                }

            httpCode?.let {
                throw InvalidHttpCodeException(it, e.message ?: "")
            }

            // Timeouts, directly or as the cause, get the timeout code; everything else counts as
            // a failed connection.
            val errorCode =
                if (e is SocketTimeoutException || e is ReadTimeoutException || e.cause is SocketTimeoutException || e.cause is ReadTimeoutException) {
                    PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT
                } else {
                    PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED
                }

            val message = if (e.cause != null) e.cause?.message else e.message

            throw DataSourceException(message, e, errorCode)
        }
    }
}
