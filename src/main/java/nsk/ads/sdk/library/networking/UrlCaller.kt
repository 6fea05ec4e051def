/*
 * Sends an HTTP GET through the injected OkHttp client and reduces the outcome to a Boolean: true
 * only for a 2xx response, false for any other status or thrown exception, with each case logged.
 * trackUrlAsync runs that call in the class's own IO scope and hands the result to a callback, and
 * cancelScope stops that scope.
 */
package nsk.ads.sdk.library.networking

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nsk.ads.sdk.library.common.logs.NLog
import okhttp3.OkHttpClient
import okhttp3.Request

class UrlCaller(private val client: OkHttpClient) {

    /**
     * SupervisorJob keeps one failing tracking coroutine from cancelling the others. Once
     * cancelScope cancels it, coroutines launched by trackUrlAsync are cancelled before their body
     * runs, so their callback is not called.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    internal suspend fun callUrlInternal(url: String): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val request = Request.Builder()
                    .url(url)
                    .build()
                // execute blocks the calling thread, which is why the call is wrapped in
                // Dispatchers.IO; use closes the response on every path.
                client.newCall(request).execute().use { response ->
                    val responseBody = response.body?.string()
                    if (response.isSuccessful) {
                        NLog.printAdsLog("UrlCaller response for $url: SUCCESS, Code: ${response.code}, Message: ${response.message}, Body: $responseBody")
                        true
                    } else {
                        NLog.printAdsLog(">>> UrlCaller response for $url: FAILED, Code: ${response.code}, Message: ${response.message}, Body: $responseBody")
                        false
                    }
                }
            } catch (e: IOException) {
                NLog.printAdsLog("UrlCaller: IOException for $url - ${e.message}")
                false
            } catch (e: IllegalArgumentException) {
                NLog.printAdsLog("UrlCaller: IllegalArgumentException for $url - ${e.message}. Invalid URL?")
                false
            } catch (e: Exception) {
                NLog.printAdsLog("UrlCaller: Generic Exception for $url - ${e.message}")
                false
            }
        }
    }

    fun cancelScope() {
        coroutineScope.coroutineContext[Job]?.cancel()
    }

    fun trackUrlAsync(url: String, callback: (success: Boolean) -> Unit): Job {
        return coroutineScope.launch {
            NLog.printAdsLog("UrlCaller: Attempting to track URL: $url")
            val success = callUrlInternal(url)
            if (success) {
                NLog.printAdsLog("UrlCaller: Successfully tracked URL: $url")
            } else {
                NLog.printAdsLog(">>> UrlCaller: Failed to track URL: $url")
            }
            callback(success)
        }
    }

}
