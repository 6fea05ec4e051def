/*
 * A Retrofit request whose response is parsed into one mResultClass object. The flags choose
 * wrapped or raw parsing and mark UGC requests. Reads and writes go through the optional cache
 * manager by class and cache key.
 */
package ru.valvonex.mapi.request

import java.io.IOException
import retrofit2.Call
import ru.valvonex.logging.L
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.tools.cache.ICacheManager

class MapiRetrofitRequest<Result> @JvmOverloads constructor(retrofitCall: Call<ByteArray>,
                                  cacheManager: ICacheManager?,
                                  @JvmField val mResultClass: Class<Result>,
                                  @JvmField val mIsResultWrapped: Boolean = true,
                                  @JvmField val mIsUgc: Boolean = false,
                                  @JvmField val mIsRawResult: Boolean = false)
    : RetrofitRequest<Result>(retrofitCall, cacheManager) {

    @Throws(IOException::class)
    override fun doRequest(mapiErrorContainer: RequestRetrier.MapiErrorContainer?): Result? {
        val res = getResponseData(mapiErrorContainer)
        // The log keeps the URL so missing data can be traced.
        if (res == null) {
            L.d("data is null, url=" + mStringUrl)
        }
        // This return leaves the whole method with null, so the log of a null parse result below
        // runs only when data did arrive.
        val result = if (res == null) return null
        else IviHttpRequester.getResponseObject<Result>(res, mResultClass, mapiErrorContainer, mIsResultWrapped, mIsRawResult)
        if (result == null) {
            // The raw data is logged with the URL to show why parsing failed.
            L.d("result is null, url=" + mStringUrl + " data=", res)
        }
        return result
    }

    override fun fromCache(): Any? {
        // Without a cache manager both cache reads give null and saveToCache does nothing.
        return mCacheManager?.getCachedObject(mResultClass, mCacheKey)
    }

    override fun fromMemCache(): Any? {
        return mCacheManager?.getMemCachedObject(mResultClass, mCacheKey)
    }

    override fun isUgc(): Boolean {
        return mIsUgc
    }

    override fun saveToCache(o: Result) {
        mCacheManager?.saveObject(o, mResultClass, mCacheKey)
    }

}
