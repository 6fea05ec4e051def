/*
 * Streams media bytes to an ExoPlayer pipeline by sending each opened DataSpec through TeleportApi
 * and reading the response body. open turns the spec into a TeleportRequest, keeps the response
 * and fixes how many bytes may be read. read pulls from that response's stream against that limit,
 * and close releases the stream. All three share currentResponse and the counters, so open must
 * come before read, and close readies the instance for another open.
 */
package com.dorsaren.sdk

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.upstream.BaseDataSource
import com.google.android.exoplayer2.upstream.DataSourceException
import com.google.android.exoplayer2.upstream.DataSpec
import com.dorsaren.core.TeleportApi
import com.dorsaren.core.TeleportRequest
import com.dorsaren.core.TeleportResponse
import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.detailedMessage
import java.net.SocketTimeoutException
import kotlin.math.min

class TeleportDataSource(
    private val teleportApi: TeleportApi
) : BaseDataSource(true) {

    /**
     * Byte limit fixed by open, or C.LENGTH_UNSET when neither the spec nor the response gives a
     * length; bytesRead counts against it.
     */
    private var bytesToRead = 0
    private var bytesRead = 0

    private var currentResponse: TeleportResponse? = null

    @Throws(DataSourceException::class)
    override fun open(dataSpec: DataSpec): Long {
        transferInitializing(dataSpec)
        val method = when (dataSpec.httpMethod) {
            DataSpec.HTTP_METHOD_POST ->
                TeleportRequest.HttpMethod.Post(dataSpec.httpBody ?: byteArrayOf())
            DataSpec.HTTP_METHOD_HEAD ->
                TeleportRequest.HttpMethod.Head
            else -> TeleportRequest.HttpMethod.Get
        }
        // A range is sent only when reading starts past zero and the spec carries a length;
        // otherwise no range is passed.
        val range = when {
            dataSpec.position > 0 && dataSpec.length != C.LENGTH_UNSET.toLong() ->
                dataSpec.position .. dataSpec.length
            else -> null
        }
        val request = TeleportRequest(dataSpec.uri, method, dataSpec.httpRequestHeaders, range)
        return try {
            val response = teleportApi.execute(request)
            currentResponse = response
            transferStarted(dataSpec)
            // The spec's own length wins over the response's content length; with neither known,
            // read goes on until the stream reports -1.
            bytesToRead = when {
                dataSpec.length != C.LENGTH_UNSET.toLong() -> dataSpec.length.toInt()
                response.contentLength != -1 -> response.contentLength
                else -> C.LENGTH_UNSET
            }
            bytesToRead.toLong()
        } catch (e: Exception) {
            Log.e(e.detailedMessage())
            var errorCode = PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED
            // Only a SocketTimeoutException as the direct cause counts as a timeout; any other
            // failure is reported as a connection failure.
            if (e.cause is SocketTimeoutException) {
                errorCode = PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT
            }
            throw DataSourceException(if (e.cause != null) e.cause?.message else e.message, e, errorCode)
        }
    }

    override fun getUri(): Uri? = currentResponse?.uri

    override fun getResponseHeaders(): Map<String, List<String>> {
        return currentResponse?.headers ?: emptyMap()
    }

    @Throws(DataSourceException::class)
    override fun read(target: ByteArray, position: Int, length: Int): Int {
        val inputStream = currentResponse?.stream ?: throw DataSourceException(1)
        // With a known limit the read is capped at what is left: limit 100, 96 already read and
        // length 10 asks the stream for 4.
        val bytesRemaining = when (bytesToRead) {
            C.LENGTH_UNSET -> length
            else -> min(length, bytesToRead - bytesRead)
        }
        // Checked before the zero-length case, so a spent limit reports end of input even for a
        // zero-length read.
        if (bytesRemaining == 0)
            return C.RESULT_END_OF_INPUT
        if (length == 0)
            return 0
        val read = inputStream.read(target, position, bytesRemaining)
        if (read == -1)
            return C.RESULT_END_OF_INPUT
        bytesRead += read
        bytesTransferred(read)
        return read
    }

    override fun close() {
        try {
            currentResponse?.stream?.close()
        } catch (e: Exception) {
            Log.e("close current response error: ${e.detailedMessage()}")
        }
        currentResponse = null
        // Counters go back to zero so the next open starts a fresh count.
        bytesRead = 0
        bytesToRead = 0
        transferEnded()
    }
}
