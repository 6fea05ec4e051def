/*
 * A Retrofit request that only reports whether the server answered with an ok result, without
 * caching.
 */
package ru.valvonex.mapi.request

import java.io.IOException
import retrofit2.Call
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.RequestRetrier

class MapiRetrofitSimplePostRequest(retrofitCall: Call<ByteArray>) : RetrofitRequest<Boolean>(retrofitCall, null) {

    @Throws(IOException::class)
    override fun doRequest(mapiErrorContainer: RequestRetrier.MapiErrorContainer?): Any? {
        val result: Boolean
        val res = getResponseData(mapiErrorContainer)
        // Missing data counts as failure, giving false rather than null.
        result = if (res == null) false
        else IviHttpRequester.isResponseResultOk(res, mStringUrl, mapiErrorContainer)

        return java.lang.Boolean.valueOf(result)
    }

    override fun fromCache(): Any? {
        // Both cache reads return FALSE, so a cached answer never reports success.
        return java.lang.Boolean.FALSE
    }

    override fun saveToCache(o: Boolean) {
        // no need
    }

    override fun fromMemCache(): Any? {
        return java.lang.Boolean.FALSE
    }

    override fun isCacheUseful(): Boolean {
        return false
    }

}
