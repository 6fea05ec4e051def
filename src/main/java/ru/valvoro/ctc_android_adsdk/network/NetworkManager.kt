package ru.valvoro.ctc_android_adsdk.network

import android.net.Uri
import android.util.Log

import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.Request

import ru.valvoro.extensions.prepareErrorUrl
import ru.valvoro.models.ErrorTracking
import ru.valvoro.models.HttpClientSettings

object NetworkManager {

    /**
     * Returned by getData without any request when the URL has no host or its host is not allowed.
     */
    private const val NO_BANNER_DATA = "<?xml version=\"1.0\"?><nobanner></nobanner>"

    private const val USER_AGENT_HEADER = "User-Agent"

    private val DNS = DnsResolver()

    /**
     * Connect timeout is 5 seconds, which is separate from the resolver's own 10-second lookup
     * limit.
     */
    internal val client: OkHttpClient = OkHttpClient.Builder()
            .dns(DNS)
            .connectTimeout(5000, TimeUnit.MILLISECONDS)
            .build()

    /**
     * Dots become literal and each star matches one or more characters, so "*.example.com" becomes
     * ^.+\.example\.com$, which matches ads.example.com but not example.com.
     */
    private fun escapeDomainMask(domainMask: String) =
        Regex("^${Regex(
            domainMask.replace(".", "\\.")
                .replace("*", ".+")
        )}$")

    private fun String.toHttpsScheme() = replaceFirst("http://", "https://")

    /**
     * The URLs are touched one after another on the IO dispatcher with no callback, so failures
     * appear only in the log.
     */
    suspend fun error(tracking: ErrorTracking, urls: List<String>,httpClientSettings: HttpClientSettings?) = withContext(Dispatchers.IO) {
        urls.map {  adUrl ->
            Uri.parse(adUrl.prepareErrorUrl(tracking.code))
        }.forEach { uri ->
            touch(uri,httpClientSettings)
        }
    }

    /**
     * coroutineScope waits for its async child, so the Deferred returned here has already
     * finished; callers still await it to get the string.
     */
    suspend fun getData(urlStr: String, httpClientSettings: HttpClientSettings?) = coroutineScope {
        async(Dispatchers.IO) {
        // Destructuring is positional, so it follows the component order of HttpClientSettings.
        val(isHttpsSchemeEnabled,userAgent,allowedDomains) = httpClientSettings ?: HttpClientSettings()
            val domain = Uri.parse(urlStr).host ?: return@async NO_BANNER_DATA
            if (isDomainAllowed(domain, allowedDomains)) {
                val url = if (isHttpsSchemeEnabled) urlStr.toHttpsScheme() else urlStr
                val request = Request.Builder()
                    .url(url)
                    .header(USER_AGENT_HEADER, userAgent)
                    .build()
                // Blocks until the response arrives; a network exception fails the scope and
                // reaches the caller, and a null body becomes an empty string.
                val response = client.newCall(request).execute()
                return@async response.body?.string() ?: ""
            } else return@async NO_BANNER_DATA
        }
    }

    fun isDomainAllowed(domain: String, allowedAdvertDomains: List<String>): Boolean {
        // An empty list allows every domain; otherwise a single matching mask is enough.
        return if (allowedAdvertDomains.isEmpty()) true else {
            allowedAdvertDomains.any { escapeDomainMask(it).containsMatchIn(domain) }
        }
    }

    // Resolves the host on a separate thread with a 10 second limit; any failure yields an empty list.
    private class DnsResolver : Dns {
        override fun lookup(hostname: String): List<InetAddress>
            = Callable { InetAddress.getAllByName(hostname).toList() }.let { task: Callable<List<InetAddress>> ->
                Executors.newSingleThreadExecutor().let { executor ->
                    val future: Future<*> = executor.submit(task)
                    return@let try {
                        future[10000, TimeUnit.MILLISECONDS] as List<InetAddress>
                    }
                    catch (ignored: UnknownHostException) {
                        listOf()
                    }
                    catch (ignored: TimeoutException) {
                        if (!future.isCancelled || !future.isDone) {
                            future.cancel(true)
                        }
                        listOf()
                    } catch (exception: Exception){
                        listOf()
                    }
                    finally {
                        // Each lookup gets a new executor, and shutting it down lets its thread
                        // end without interrupting a lookup still running.
                        executor.shutdown()
                    }
                }
        }
    }

    /**
     * Does not switch dispatcher, so the request blocks the calling thread; error calls it on IO.
     */
    suspend fun touch(uri: Uri,
                      httpClientSettings: HttpClientSettings?,
                      responseResult: ((Boolean, String, Int) -> Unit)? = null,
    ) {
        val urlStr:String
        val(isHttpsSchemeEnabled,userAgent,allowedDomains) = httpClientSettings ?: HttpClientSettings()
        // Uri.EMPTY sends nothing, while a URI with no host is sent without the domain check.
        if (Uri.EMPTY != uri) {
            if (uri.host == null || isDomainAllowed(uri.host!!,allowedDomains)) {
                urlStr  = if (isHttpsSchemeEnabled) uri.toString().toHttpsScheme() else uri.toString()
                try {
                    val request = Request.Builder()
                        .url(urlStr)
                        .header(USER_AGENT_HEADER,userAgent)
                        .build()
                    val response = client.newCall(request).execute()
                    // The body is closed unread, but the status code can still be read from the
                    // closed response.
                    response.close()
                    val cleanUrl = urlStr.split("?")[0]
                    when (response.code) {
                        in 400..599 -> {
                            responseResult?.invoke(false, cleanUrl, response.code)
                        }
                        else -> {
                            responseResult?.invoke(true, cleanUrl, response.code)
                        }
                    }
                } catch (exception: Exception) {
                    // On an exception the error is only logged and the callback is not invoked.
                    Log.e("REQUEST_EXCEPTION", "Request error for uri: $uri\n${exception.message}")
                }
            }
        }
    }


}
