/*
 * Runs a Retrofit call whose body is raw bytes and parses the reply into the given result class,
 * with all cache hooks disabled. doRequest gets the bytes through the base class and hands them to
 * IviHttpRequester for parsing. On failure, getErrorObject reports a MapiError and an ErrorObject
 * to the container: 304 on its own path, otherwise the Yandex-shaped error body with fallbacks.
 */
package ru.valvonex.mapi.request.yandex

import java.net.HttpURLConnection

import kotlin.Pair

import retrofit2.Call
import retrofit2.Response

import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.RequestRetrier.MapiError
import ru.valvonex.mapi.RequestRetrier.MapiErrorContainer
import ru.valvonex.mapi.request.RetrofitRequest
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.value.ResponseData
import ru.valvonex.models.response.ErrorObject
import ru.valvonex.models.response.YandexErrorObject
import ru.valvonex.utils.Assert

class YandexPostRequest<Result>(
        call: Call<ByteArray>,
        private val mResultClass: Class<Result>
) : RetrofitRequest<Result>(call, null) {
    override fun doRequest(container: MapiErrorContainer?): Result? {
        val response = getResponseData(container)
        // A null from getResponseData means nothing to parse, so null is returned.
        return if (response != null) {
            IviHttpRequester.getResponseObject<Result>(response, mResultClass, container, false, false)
        } else {
            null
        }
    }

    /**
     * None of these hooks returns or keeps data, so results are never served from or written to a
     * cache.
     */
    override fun fromMemCache(): Result? = null
    override fun fromCache(): Result? = null
    override fun isCacheUseful(): Boolean = false

    override fun saveToCache(`object`: Result) {}
    override fun getErrorObject(container: MapiErrorContainer, response: Response<*>, call: Call<*>) {
        // A 304 is reported as NOT_MODIFIED with code 304, and the error body is not read.
        if (response.code() == HttpURLConnection.HTTP_NOT_MODIFIED) {
            container.onError(MapiError.NOT_MODIFIED,
                    ErrorObject().apply {
                        code = HttpURLConnection.HTTP_NOT_MODIFIED
                        message = "304"
                    })
            return
        }
        val error: Pair<MapiError, ErrorObject>
        error = if (response.errorBody() != null) {
            val errorBody = response.errorBody()!!.bytes()
            val url = call.request().url.toString()
            val responseData = ResponseData(errorBody, url)
            // An unparseable body goes to Assert.fail and counts as absent, so for example a 502
            // with garbage bytes yields code 502 and "Server does not respond".
            val errorObj = try {
                JacksonJsoner.readError(responseData, YandexErrorObject::class.java) as YandexErrorObject
            } catch (ex: Throwable) {
                Assert.fail(ex)
                null
            }
            Pair(MapiError.SERVER_RESPONSE_ERROR,
                    ErrorObject().apply {
                        // A status and message sent by the server take precedence over the HTTP
                        // code and the fixed text.
                        code = errorObj?.status ?: response.code()
                        message = errorObj?.message ?: "Server does not respond"
                    })
        } else {
            Pair(MapiError.SERVER_RESPONSE_ERROR,
                    ErrorObject().apply {
                        code = response.code()
                        message = "Server does not respond"
                    })
        }
        container.onError(error.first, error.second)
    }
}
