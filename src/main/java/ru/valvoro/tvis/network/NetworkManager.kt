package ru.valvoro.tvis.network

import android.net.Uri
import android.util.Log
import java.io.FileNotFoundException
import java.io.IOException
import java.net.InetAddress
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import ru.valvoro.tvis.extensions.prepareErrorUrl

internal object NetworkManager {

    const val USER_AGENT_HEADER = "User-Agent"

    // Resolves on a separate thread so that the lookup can be bounded by a timeout
    private val DNS = object : Dns {
        // Each lookup makes and then shuts down its own single-thread executor. Any failure,
        // including a timeout or an unknown host, gives an empty list instead of throwing.
        override fun lookup(hostname: String): List<InetAddress> {
            val executable = Executors.newSingleThreadExecutor()
            val resolver = executable.submit(Callable {
                InetAddress.getAllByName(hostname).toList()
            })
            return try {
                resolver.get(10000L, TimeUnit.MILLISECONDS)
            } catch (exc: UnknownHostException) {
                emptyList()
            } catch (exc: TimeoutException) {
                // cancel(true) interrupts the worker thread so a stuck lookup is not left running.
                if (!(resolver.isCancelled && resolver.isDone))
                    resolver.cancel(true)
                emptyList()
            } catch (exc: Exception) {
                emptyList()
            } finally {
                executable.shutdown()
            }
        }
    }

    private val client: OkHttpClient = OkHttpClient.Builder()
        .dns(DNS)
        .connectTimeout(5000L, TimeUnit.MILLISECONDS)
        .addInterceptor(OkHttpFileUrlHandler)
        .build()

    private fun toHttpsScheme(url: String): String = url.replaceFirst("http://", "https://")

    suspend fun error(code: Int, urls: List<String>, forceHttps: Boolean, userAgent: String) {
        withContext(Dispatchers.IO) {
            // URLs are touched one after another, and touch catches its own errors, so one failing
            // URL does not stop the rest.
            urls.map { Uri.parse(it.prepareErrorUrl(code)) }.forEach { touch(it, forceHttps, userAgent) }
        }
    }

    /**
     * The file rewrite runs before forceHttps, and failures reach the caller only at await.
     */
    fun getData(urlStr: String, forceHttps: Boolean, userAgent: String): Deferred<ResponseResult> {
        return GlobalScope.async(Dispatchers.IO) {
            val request = Request.Builder()
                .url(
                    OkHttpFileUrlHandler.rewrittenIfFileSchemeUrl(urlStr).let { applicableUrl ->
                        if (forceHttps) toHttpsScheme(applicableUrl) else applicableUrl
                    }
                )
                .header(USER_AGENT_HEADER, userAgent)
                .build()
            val response = client.newCall(request).execute()
            // Non-2xx codes are returned, not thrown; a missing body becomes "".
            ResponseResult(response.body?.string() ?: "", response.code)
        }
    }

    suspend fun touch(uri: Uri, forceHttps: Boolean, userAgent: String) {
        if (Uri.EMPTY == uri) return
        val url = if (forceHttps) toHttpsScheme(uri.toString()) else uri.toString()
        try {
            val request = Request.Builder()
                .url(url)
                .header(USER_AGENT_HEADER, userAgent)
                .build()
            // Closing releases the connection because the body is never read.
            client.newCall(request).execute().close()
            Log.d("REQUEST", url)
        } catch (exc: Exception) {
            Log.e("REQUEST_EXCEPTION", "Request error for uri: $uri\n${exc.message}")
        }
    }

    data class ResponseResult(val body: String, val code: Int)

    internal object OkHttpFileUrlHandler : Interceptor {

        private const val fileSystemMarkerHost = "filesystem.local"
        private const val fileSystemMarkerPrefix = "https://$fileSystemMarkerHost"

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            with(chain.request()) {
                return if (url.host == fileSystemMarkerHost) {
                    // This turns the marker prefix back into file:, so java.net.URL reads from the
                    // local file system.
                    val targetUrl = url.toString().restoreFileUrl()
                    try {
                        // The whole file is read into memory, and use closes the stream.
                        // IOExceptions other than a missing file propagate.
                        URL(targetUrl).openStream().use { stream ->
                            Response.Builder()
                                .body(stream.readBytes().toResponseBody())
                                .code(200)
                                .message("Some file")
                                .protocol(Protocol.HTTP_1_0)
                                .request(this)
                                .build()
                        }
                    } catch (exc: FileNotFoundException) {
                        // A missing file gives a 404 with an empty body instead of an exception.
                        Response.Builder()
                            .body("".toResponseBody())
                            .code(404)
                            .message(exc.message ?: "File not found ($targetUrl)")
                            .protocol(Protocol.HTTP_1_0)
                            .request(this)
                            .build()
                    }
                } else
                    chain.proceed(this)
            }
        }

        /**
         * Only a leading "file:" counts, and only its first occurrence is rewritten.
         */
        fun rewrittenIfFileSchemeUrl(url: String) =
            if (url.startsWith("file:"))
                url.replaceFirst("file:", fileSystemMarkerPrefix)
            else
                url

        private fun String.restoreFileUrl() = replaceFirst(fileSystemMarkerPrefix, "file:")
    }
}
