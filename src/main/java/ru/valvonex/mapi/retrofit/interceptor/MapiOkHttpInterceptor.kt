/*
 * Rewrites each request before sending it: it may add a recaptcha token, a timestamp and a
 * signature, sort query parameters, attach an If-None-Match ETag to GETs and apply per-request
 * timeouts. It also overwrites User-Agent. Marker headers on the incoming request switch these
 * steps on and are removed before sending. Without a form body, grecaptcha, ts and sign go into
 * the URL; for a form-body POST they go into the body. The exchange is then logged with session
 * values hidden, and an AppLog entry is scheduled.
 */
package ru.valvonex.mapi.retrofit.interceptor

import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit

import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import okio.Buffer

import ru.valvonex.logging.L
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.RequesterQueryHider
import ru.valvonex.mapi.retrofit.CacheKeyGenerator
import ru.valvonex.mapi.retrofit.CacheProviderHolder
import ru.valvonex.mapi.retrofit.SignCalculator
import ru.valvonex.mapi.retrofit.createWithSortedParams
import ru.valvonex.models.AppLog
import ru.valvonex.tools.RequestSignatureKeysHolder

/**
 * provide() may return null, and then no ETag is attached to a GET.
 */
class MapiOkHttpInterceptor(
    private val mCacheManagerProvider: CacheProviderHolder.CacheManagerProvider,
): Interceptor {

    companion object {
        /**
         * FormBody cannot be edited, so the body is rebuilt. Existing pairs are re-added in their
         * already encoded form so they are not encoded twice, and the new pair is appended last.
         * Example: a=1 plus ts=5 gives a=1&ts=5.
         */
        @JvmStatic
        fun addParamToFormBody(body: FormBody, name: String, param: String): FormBody {
            val builder = FormBody.Builder()
            for (i in 0 until body.size) {
                builder.addEncoded(body.encodedName(i), body.encodedValue(i))
            }
            builder.add(name, param)
            return builder.build()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response  {
        val request = chain.request()

        val initialUrl: HttpUrl = request.url
        // This is a substring test on the whole URL, so "pivi" anywhere matches. For any other URL
        // the token is null and no recaptcha step runs.
        val isPivi = initialUrl.toString().contains("pivi")
        val preCalculatedSign = request.headers["Signed-Request"] != null
        val sortQueryParams = request.headers["Sort-Query-Params"] != null
        val ignoreRecaptcha = request.headers["Skip-Recaptcha"] != null
        val recaptchaTokenString = if (isPivi) IviHttpRequester.sCaptchaToken else null

        val isPost = "POST".equals(request.method, ignoreCase = true)

        // The timestamp is taken only when the Signed-Request marker is present; a null or empty
        // timestamp disables both ts and sign.
        val timestamp: String? = if (preCalculatedSign) Requester.getTimestamp().first else null
        // A POST whose body is not a FormBody is handled like a GET here: grecaptcha, ts and sign
        // go into its URL.
        val isRequestHasFormBody = isPost && request.body is FormBody

        //addRecaptchaToken
        var finalUrl =
            if (!isRequestHasFormBody && // если есть FormBody токен добавляем ниже
                !ignoreRecaptcha && // если отключена рекапча - токен не добавляем
                !recaptchaTokenString.isNullOrEmpty() // если нет токена - не добавляем
            ) {
                initialUrl.newBuilder().addQueryParameter("grecaptcha", recaptchaTokenString).build()
            } else initialUrl

        // добавляем тс и подпись
        var signedUrl = if (!isRequestHasFormBody && !timestamp.isNullOrEmpty()) {
            val timestampUrl = finalUrl.newBuilder().addQueryParameter("ts", timestamp).build()

            // SignCalculator receives the URL that already holds grecaptcha and ts. The sign is
            // appended only afterwards, so it is never part of its own input.
            val signedString = SignCalculator(RequestSignatureKeysHolder.getDefaultKeys(), timestampUrl, false, request.body).calculateSign()

            timestampUrl.newBuilder().addQueryParameter("sign", signedString).build()
        } else finalUrl

        // отcортируем параметры в урле
        signedUrl = if (!isRequestHasFormBody && sortQueryParams) createWithSortedParams(signedUrl)
                else signedUrl


        val builder = request.newBuilder()
            .header("User-Agent", "MovieAndroid")
            .url(signedUrl.toString())

        // These markers were already read from the original request, so removing them from the
        // builder changes nothing decided above.
        if (preCalculatedSign) builder.removeHeader("Signed-Request")
        if (sortQueryParams) builder.removeHeader("Sort-Query-Params")
        if (ignoreRecaptcha) builder.removeHeader("Skip-Recaptcha")


        // //////////////////////////////////////////////////////////////////////////////////
        //  ТЕПЕРЬ ПОСМОТРИМ НА ТИП ЗАПРОСА И БУДЕМ ВЫПОЛНЯТЬ ОБРАБОТКУ ТЕЛА ЗАПРОСА, ЕСЛИ GET - ССЫЛОЧНЫЙ, БЕЗ ТЕЛА
        // //////////////////////////////////////////////////////////////////////////////////
        if (isPost) {
            builder.header("Content-Language", "ru-RU")
            // A pivi POST without a form body keeps its original body, because its token, if any,
            // already went into the URL.
            if (!isPivi || isRequestHasFormBody) {
                // add captcha to post request
                var formBody =
                    if (recaptchaTokenString != null && recaptchaTokenString.isNotEmpty() && !ignoreRecaptcha) {
                        val currentBody = request.body
                        val formBodyBuilder = FormBody.Builder()
                        if (currentBody is FormBody) {
                            addParamToFormBody(currentBody, "grecaptcha", recaptchaTokenString)
                        } else {
                            val tempBody = formBodyBuilder
                                .add("grecaptcha", recaptchaTokenString)
                                .build()

                            val chunk = "&" + tempBody.encodedName(0) + "=" + tempBody.encodedValue(0)

                            val sink = Buffer()
                            currentBody?.writeTo(sink)
                            sink.writeString(chunk, StandardCharsets.UTF_8)
                            val payload = sink.readUtf8()
                            payload.toRequestBody(currentBody?.contentType())
                        }
                    } else request.body

                // add timestamp and sign to post request
                if (isRequestHasFormBody && !timestamp.isNullOrEmpty()) {
                    // ts is added first, then the sign is computed over the URL and a body that
                    // already contains ts (and grecaptcha when added), and sign goes last, giving
                    // ...&ts=<t>&sign=<s>. The cast holds because isRequestHasFormBody guarantees
                    // a FormBody, and addParamToFormBody returns one.
                    formBody = addParamToFormBody(formBody as FormBody, "ts", timestamp)

                    val signed = SignCalculator(RequestSignatureKeysHolder.getDefaultKeys(), signedUrl.toString().toHttpUrl(), isRequestHasFormBody, formBody).calculateSign()
                    formBody = addParamToFormBody(formBody, "sign", signed)
                }


                formBody?.let {
                    builder.post(it)
                }
            }

        } else { // if GET request
            // The cache key comes from initialUrl, before grecaptcha, ts, sign or sorting were
            // applied, so a changing ts does not change the key.
            val eTag = mCacheManagerProvider.provide()?.getETag(CacheKeyGenerator.getCacheKey(initialUrl, false))
            if (!eTag.isNullOrEmpty()) {
                builder.header("If-None-Match", eTag)
            }
        }
        // ///////////////////////////////////
        // процессинг таймаутов
        // ///////////////////////////////////
        val customConnectTimeout = request.headers["Connect-Timeout"]
        val customReadTimeout = request.headers["Read-Timeout"]
        // Timeouts belong to the chain, not the request, so only the chain used in proceed below
        // carries them.
        var currentChain = chain

        if (customConnectTimeout != null) {
            builder.removeHeader("Connect-Timeout")
            // Values are in milliseconds. A non-numeric value is ignored, but its header is still
            // removed.
            customConnectTimeout.toIntOrNull()?.let {
                currentChain = currentChain.withConnectTimeout(it, TimeUnit.MILLISECONDS)
            }
        }
        if (customReadTimeout != null) {
            builder.removeHeader("Read-Timeout")
            customReadTimeout.toIntOrNull()?.let {
                currentChain = currentChain.withReadTimeout(it, TimeUnit.MILLISECONDS)
            }
        }

        val newRequest = builder.build()
        // ///////////////////////////////////
        // /////     Окончательное выполнение запроса + логирование
        // ///////////////////////////////////
        // для логирования реквестов
        val log = AppLog()

        log.mRequestType = "mapi"
        log.mHttpMethod = request.method

        val finalUrlString = signedUrl.toString()
        // For a GET the query is cut from the logged URL, since its parameters are logged
        // separately in mParams; a missing '?' (index -1) keeps the whole URL.
        val indexOfDelim = finalUrlString.indexOf('?')
        log.mRequestUrl =
            if (!isPost && indexOfDelim > 0) finalUrlString.substring(
                0,
                indexOfDelim
            ) else finalUrlString

        if (isPost) {
            val copy = newRequest.newBuilder().build()
            val buffer = Buffer()
            copy.body?.writeTo(buffer)
            log.mParams = RequesterQueryHider.getSecureParams(finalUrlString, buffer.readUtf8())
        } else {
            val shrinkedGetParams = RequesterQueryHider.replaceParam(finalUrlString, "session")
            log.mParams = RequesterQueryHider.SHRINK_FIELDS.replace(shrinkedGetParams, "&")
        }

        val startTime = System.currentTimeMillis()
        val response = currentChain.proceed(newRequest)

        log.mResponseTime = System.currentTimeMillis() - startTime
        log.mRequestDate = startTime

        log.mResponseCode = response.code

        if (isPost || L.isLoging) { // если POST запрос или включено логгирование
            // peekBody copies at most 1 MiB without consuming the response, so the caller can
            // still read it; a longer body is cut off in the log.
            var responseString = response.peekBody(1024 * 1024).source()!!
                .use { it.readByteArray() }
                .toString(Charsets.UTF_8)

            // Example: {"session":"abc"} becomes {"session":"*****"}, because $1 keeps the key
            // prefix and the lookahead stops before the closing quote.
            if (isPost) {
                // скрываем значение сессии в ответе перед логированием
                responseString =
                    responseString.replace(
                        "(\"session\":\")(.+?(?=\"))".toRegex(),
                        "$1*****"
                    )

            }

            log.mResponseMessage = responseString

            if (L.isLoging) {
                L.d(
                    "okhttp " + request.method + " Result:",
                    RequesterQueryHider.SHRINK_FIELDS.replace(finalUrlString, "&"),
                    "\n",
                    responseString
                )
            }
        }
        // Scheduled for every request; for a GET with logging off, mResponseMessage is never set.
        L.scheduleLog { log }

        return response
    }
}
