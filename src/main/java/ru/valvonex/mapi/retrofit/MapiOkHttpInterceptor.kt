/*
 * Adjusts every outgoing API request and records an AppLog for it afterwards. intercept adds a
 * captcha token, either to the query for non-POST requests or to the form body for POST. It
 * rewrites the URL through UrlReplacer, sets fixed headers and a cached ETag, and turns the
 * Connect-Timeout and Read-Timeout pseudo-headers into timeouts for this call. After proceeding it
 * unzips successful gzip bodies, peeks at the body for the log, and hands the AppLog to a
 * background worker.
 */
package ru.valvonex.mapi.retrofit

import java.net.URL
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.http.RealResponseBody

import okio.Buffer
import okio.GzipSource
import okio.buffer

import ru.valvonex.logging.L
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.RequesterQueryHider
import ru.valvonex.models.AppLog
import ru.valvonex.tools.UrlReplacer
import ru.valvonex.utils.ThreadUtils

class MapiOkHttpInterceptor(private val mCacheManagerProvider: CacheProviderHolder.CacheManagerProvider) : Interceptor {
    /**
     * Background pool that receives each finished AppLog, which keeps log work off the request
     * thread.
     */
    private val mLogRequestPool = ThreadUtils.getSlowSingleWorkerPool()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        // Only the name before the colon, "Skip-Recaptcha", is looked up, so the header counts as
        // present whatever its value.
        val skipRecaptcha = request.headers[SKIP_RECAPTCHA_HEADER.substringBefore(':')] != null
        val captchaToken = IviHttpRequester.sCaptchaToken
        val isPostRequest = "POST".equals(request.method, ignoreCase = true)

        // A non-empty token is appended as grecaptcha, so /items?id=5 becomes
        // /items?id=5&grecaptcha=<token>.
        var urlWithCaptcha: HttpUrl = url
        if (!isPostRequest && !skipRecaptcha) {
            if (!captchaToken.isNullOrEmpty()) {
                urlWithCaptcha = url.newBuilder()
                    .addQueryParameter("grecaptcha", captchaToken)
                    .build()
            }
        }
        // Everything after this uses urlStr, including the sent request and the log, while the
        // ETag lookup below still keys on the original url without the captcha parameter.
        val urlStr = UrlReplacer.applyUrlReplacement(urlWithCaptcha.toString())

        if (urlStr != urlWithCaptcha.toString()) {
            L.d("MapiUrls replaced: ", RequesterQueryHider.getSecureUrl(urlStr))
        }

        IviHttpRequester.sTrustAllCertSslEnabler?.enableTrustAllCertSsl(URL(urlStr))

        val builder = request.newBuilder()
            .header("User-Agent", "MovieAndroid")
            .header("Accept-Encoding", "gzip")
            .url(urlStr)

        if (isPostRequest) {
            builder.header("Content-Language", "ru-RU")
            if (!captchaToken.isNullOrEmpty() && !skipRecaptcha) {
                addRecaptchaToBody(request, builder, "grecaptcha", captchaToken)
            }
        } else {
            val cacheManager = mCacheManagerProvider.provide()
            if (cacheManager != null) {
                val etag = cacheManager.getETag(CacheKeyGenerator.getCacheKey(url))
                if (!etag.isNullOrEmpty()) {
                    builder.header("If-None-Match", etag)
                }
            }
        }
        // Each run block removes its pseudo-header so it is never sent. "3000" sets a 3000 ms
        // timeout, while a non-integer such as "5s" still removes the header but leaves the chain
        // unchanged.
        val chainForRequest = chain
            .run {
                val interceptorTimeoutHeader = request.headers[CONNECT_TIMEOUT]
                if (interceptorTimeoutHeader != null) {
                    //remove header to not send it
                    builder.removeHeader(CONNECT_TIMEOUT)
                    return@run interceptorTimeoutHeader.toIntOrNull()
                        ?.let { withConnectTimeout(it, TimeUnit.MILLISECONDS) } ?: this
                }
                return@run this
            }
            .run {
                val interceptorTimeoutHeader = request.headers[READ_TIMEOUT]
                if (interceptorTimeoutHeader != null) {
                    //remove header to not send it
                    builder.removeHeader(READ_TIMEOUT)
                    return@run interceptorTimeoutHeader.toIntOrNull()
                        ?.let { withReadTimeout(it, TimeUnit.MILLISECONDS) } ?: this
                }
                return@run this
            }

        val newRequest = builder.build()

        val appLog = AppLog().apply {
            requestType = "mapi"
            httpMethod = request.method
            val idPosition = urlStr.indexOf('?', 0, false)
            requestUrl = if (!isPostRequest && idPosition > 0) {
                // strip the query string
                urlStr.substring(0, idPosition)
            } else {
                urlStr
            }
            // For POST, the final body, including any captcha parameter, is written into a
            // temporary buffer, decoded as UTF-8 and masked by getSecureParams.
            params =
                if (isPostRequest) RequesterQueryHider.getSecureParams(urlStr, Buffer().let { buffer ->
                    newRequest.newBuilder().build().body?.writeTo(buffer)
                    buffer.readUtf8()
                }) else RequesterQueryHider.getSecureUrl(urlStr)
        }

        val startTime: Long = System.currentTimeMillis()
        var response = chainForRequest.proceed(newRequest)

        appLog.apply {
            responseTime = System.currentTimeMillis() - startTime
            requestDate = startTime
            responseCode = response.code
        }

        // Accept-Encoding was set by hand, so OkHttp does not decompress transparently. Successful
        // gzip bodies are wrapped in GzipSource here, while error responses stay compressed.
        if (response.isSuccessful && "gzip" == response.headers["Content-Encoding"]) {
            val body = response.body!!
            response = response.newBuilder()
                .body(RealResponseBody(body.contentType().toString(), body.contentLength(),
                    GzipSource(body.source()).buffer()))
                .build()
        }

        if (isPostRequest || L.isLoging) {
            // peekBody copies up to 1048576 bytes without consuming the response, so the caller
            // can still read the full body. Longer bodies are logged cut short.
            response.peekBody(1024 * 1024L).source().use { source -> // max read 1Mb
                val responseBody = source.readUtf8()
                appLog.responseMessage = if (isPostRequest) RequesterQueryHider.getSecureJsonString(responseBody) else responseBody
                if (L.isLoging) {
                    L.d("${request.method} Result:", RequesterQueryHider.getSecureUrl(urlStr), "\n", appLog.responseMessage)
                }
            }
        }
        mLogRequestPool.submit(LogResponse(appLog))
        return response
    }


    /**
     * Form bodies are rebuilt pair by pair from their already-encoded names and values, then the
     * new pair is added. Any other body is copied as UTF-8 text with "&name=encodedValue" appended
     * and keeps its content type. A null body yields only the "&grecaptcha=..." part.
     */
    private fun addRecaptchaToBody(
        originalRequest: Request,
        requestBuilder: Request.Builder,
        paramName: String,
        paramValue: String
    ) {
        val formBuilder = FormBody.Builder()
        val originalBody = originalRequest.body
        val newBody = when (originalBody) {
            is FormBody -> {
                for (i in 0 until originalBody.size) {
                    formBuilder.addEncoded(originalBody.encodedName(i), originalBody.encodedValue(i))
                }
                formBuilder.add(paramName, paramValue)
                formBuilder.build()
            }
            else -> {
                val recaptchaParam = formBuilder.add(paramName, paramValue).build()
                // alternative for !=FormBody
                val captchaBlock = "&" + recaptchaParam.encodedName(0) + "=" + recaptchaParam.encodedValue(0)
                val tmp = Buffer()
                originalBody?.writeTo(tmp)
                tmp.writeString(captchaBlock, Charset.forName("UTF-8"))
                tmp.readUtf8().toRequestBody(
                    originalRequest.body?.contentType()
                )
            }
        }
        requestBuilder.post(newBody)
    }

    companion object {
        /**
         * Holds a full "name: value" line, of which intercept uses only the name.
         */
        const val SKIP_RECAPTCHA_HEADER = "Skip-Recaptcha: true"
        const val CONNECT_TIMEOUT = "Connect-Timeout"
        const val READ_TIMEOUT = "Read-Timeout"
    }
}
