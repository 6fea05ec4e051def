/*
 * A Retrofit request that returns the response as a String without caching, either parsed from a
 * wrapper or as the raw body.
 */
package ru.valvonex.mapi.request

import java.io.IOException
import retrofit2.Call
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.RequestRetrier

class MapiRetrofitStringRequest(retrofitCall: Call<ByteArray>, @JvmField val mIsWrappedResult: Boolean) : RetrofitRequest<String>(retrofitCall, null) {

    @Throws(IOException::class)
    override fun doRequest(mapiErrorContainer: RequestRetrier.MapiErrorContainer?): String? {
        var result: String? = null
        val res = getResponseData(mapiErrorContainer)
        if (res != null) {
            // The wrapped form is parsed as a String result. Otherwise the body bytes are used
            // directly.
            if (mIsWrappedResult) {
                result = IviHttpRequester.getResponseObject(res, String::class.java, mapiErrorContainer, true, false)
            } else {
                if (res.mData != null) {
                    // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
                    result = String(res.mData!!)
                }
            }
        }
        return result
    }

    override fun fromCache(): Any? {
        return null
    }

    override fun saveToCache(o: String) {
        // no need
    }

    override fun fromMemCache(): Any? {
        return null
    }

    override fun isCacheUseful(): Boolean {
        return false
    }

}
