/*
 * Signs GET calls marked SignedRequest. It appends ts from the timestamp holder, then a sign
 * computed over that URL with keys chosen by the request's app_version. The reply is peeked as
 * JSON. An error with message "invalid timestamp" stores the server's ts in the holder, and the
 * request is signed and sent again.
 */
package ru.valvonex.mapi

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import org.json.JSONObject
import ru.valvonex.mapi.retrofit.SignCalculator
import ru.valvonex.tools.RequestSignatureKeysHolder
import ru.valvonex.tools.SignageTimestampHolder

// ! If you need to create something specific class keep it in new file instead of current !
/**
 *  При выполнении запросов для рсу, на которые есть подпись, добавляет параметры timestamp и sign, связанную с этим timestamp
 */
internal class SigningInterceptor(
    private val timestampHolder: SignageTimestampHolder,
) : AnnotatedInterceptor<SignedRequest>() {

    override tailrec fun process(chain: Interceptor.Chain, annotation: SignedRequest): Response {
        // Any other method fails with IllegalArgumentException before anything is sent.
        require(chain.request().method == "GET") { "SigningInterceptor only supports GET requests. Add support for other methods yourself" }

        var urlBuilder = if (annotation.sortParams) {
            chain.request().url.newBuilder().apply {
                // Removing and re-adding each name in sorted order moves it to the end, so
                // ?b=2&a=1 becomes ?a=1&b=2. Repeated values keep their order.
                for (parameterName in chain.request().url.queryParameterNames.sorted()) {
                    this.removeAllQueryParameters(parameterName)
                    chain.request().url.queryParameterValues(parameterName).forEach {
                        this.addQueryParameter(parameterName, it)
                    }
                }
            }
        } else {
            chain.request().url.newBuilder()
        }
        // ts is added after sorting, so it comes after the other params and before sign.
        urlBuilder = urlBuilder.addQueryParameter("ts", timestampHolder.signageTimestamp)
        val url = urlBuilder.build()

        val appVersion = chain.request().url.queryParameter("app_version")?.toIntOrNull()

        // A missing or non-numeric app_version also gets the default keys.
        val requestSignatureKeys = if (appVersion == 26616) {
            RequestSignatureKeysHolder.getKeys(appVersion)
        } else {
            RequestSignatureKeysHolder.getDefaultKeys()
        }

        val signature = SignCalculator(
            // Для POST запроса с формой учитываем post body, а так просто get запрос
            requestSignatureKeys,
            url,
            chain.request().method == "POST" && chain.request().body is FormBody,
            chain.request().body
        ).calculateSign()

        val urlWithSign = url.newBuilder().addQueryParameter("sign", signature).build()
        val newRequest = chain.request().newBuilder().url(urlWithSign).build()

        val response = chain.proceed(newRequest)
        val responseBody = response.body ?: return response

        // Peeking copies the body without consuming it, so the returned response keeps its full
        // body.
        val peekSource = responseBody.source().peek()
        val peekBuffer = Buffer()
        peekSource.readAll(peekBuffer)

        val peekBody = peekBuffer.asResponseBody(responseBody.contentType(), peekBuffer.size)
        // A body that isn't JSON gives null here, and the response is returned as is.
        val responseJson = runCatching { JSONObject(peekBody.string()) }.getOrNull()
        val errorBody = responseJson?.optJSONObject("error")
        val code = errorBody?.optString("message")

        return if (code == "invalid timestamp") {
            // сервис ответил, что надо переповторить с его временем - значит переповторим
            val timestamp = errorBody!!.optString("ts")
            timestampHolder.signageTimestamp = timestamp
            response.close()
            // Works from the original request, so the old ts and sign are not carried over; the
            // failed response was closed first.
            process(chain, annotation)
        } else {
            response
        }
    }
}
