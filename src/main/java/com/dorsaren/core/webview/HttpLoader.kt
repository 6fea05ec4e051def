package com.dorsaren.core.webview

import androidx.annotation.WorkerThread

import java.io.IOException

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Callers must not run this on the main thread.
 */
@WorkerThread
internal class HttpLoader(
    private val okHttpClient: OkHttpClient
) {

    /**
     * loadWithTimeout HTTP requests with a specified timeout.
     *
     * @param url The URL of the HTTP request to be executed.
     * @param timeout The timeout duration in milliseconds.
     * @return The response of the HTTP request.
     * @throws TimeoutCancellationException If the request times out.
     */
    suspend fun loadWithTimeout(
        url: String,
        timeout: Long
    ): Response = withTimeout(timeMillis = timeout) {
        // No extra headers are ever sent, because an empty map is passed.
        val request = getRequest(
            url,
            headers = emptyMap()
        )
        // The call is cancelled when the timeout elapses; the caller owns the returned Response and
        // must close it.
        val call = okHttpClient.newCall(request)
        suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    cont.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    // A response that arrives after the timeout is closed, not leaked.
                    cont.resume(response) { _, _, _ -> response.close() }
                }
            })
        }
    }

    /**
     * Blocks until the response headers arrive; the caller owns the returned Response.
     */
    fun load(url: String, headers: Map<String, String>): Response =
        okHttpClient.newCall(getRequest(url, headers)).execute()

    private fun getRequest(
        url: String,
        headers: Map<String, String>
    ): Request = Request.Builder()
        .url(url)
        .apply {
            headers.forEach {
                this.addHeader(it.key, it.value)
            }
        }
        .build()
}
