/*
 * A Retrofit request with no caching whose response is parsed into one mResultClass object.
 */
package ru.valvonex.mapi.request

import java.io.IOException
import retrofit2.Call
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.RequestRetrier

class MapiRetrofitPostRequest<Result>(retrofitCall: Call<ByteArray>, @JvmField val mResultClass: Class<Result>) : RetrofitRequest<Result>(retrofitCall, null) {

    @Throws(IOException::class)
    override fun doRequest(mapiErrorContainer: RequestRetrier.MapiErrorContainer?): Result? {
        val result: Result?
        val res = getResponseData(mapiErrorContainer)
        result = if (res == null) null
        else IviHttpRequester.getResponseObject(res, mResultClass, mapiErrorContainer, true, false)
        return result
    }

    override fun fromCache(): Any? {
        return null
    }

    override fun saveToCache(o: Result) {
        // no need
    }

    override fun fromMemCache(): Any? {
        return null
    }

    /**
     * Reporting the cache as useless, together with the null cache reads, keeps results uncached.
     */
    override fun isCacheUseful(): Boolean {
        return false
    }

}
