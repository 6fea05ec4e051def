/*
 * A Retrofit request whose response is parsed into an array of mResultClass, with memory and disk
 * caching through an optional ICacheManager. doRequest returns null when no response data arrives.
 * With no cache manager, the cache methods return null or do nothing.
 */
package ru.valvonex.mapi.request

import java.io.IOException
import retrofit2.Call
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.tools.cache.ICacheManager

class MapiRetrofitArrayRequest<Result : BaseValue>
@JvmOverloads constructor(retrofitCall: Call<ByteArray>,
                          cacheManager: ICacheManager? = null,
                          @JvmField val mResultClass: Class<Result>,
                          @JvmField val mIsResultWrapped: Boolean = true)
    : RetrofitRequest<Array<Result>>(retrofitCall, cacheManager) {

    @JvmField
    var isUgcRequest = false

    /**
     * Sets isUgcRequest after the primary constructor runs, keeping mIsResultWrapped at true.
     */
    constructor(retrofitCall: Call<ByteArray>,
                cacheManager: ICacheManager?,
                isUgcRequest: Boolean,
                resultClass: Class<Result>
    ) : this(retrofitCall, cacheManager, resultClass) {
        this.isUgcRequest = isUgcRequest
    }

    @Throws(IOException::class)
    override fun doRequest(mapiErrorContainer: RequestRetrier.MapiErrorContainer?): Any? {
        val result: Any?
        val res = getResponseData(mapiErrorContainer)
        result = if (res == null) null
        else IviHttpRequester.getResponseArray(res, mResultClass, mapiErrorContainer,
                mIsResultWrapped)
        return result
    }

    override fun fromCache(): Any? {
        return mCacheManager?.getCachedArray(mResultClass, mCacheKey)
    }

    override fun fromMemCache(): Any? {
        return mCacheManager?.getMemCachedArray(mCacheKey)
    }

    override fun isHasCache(): Boolean {
        // The disk cache is read only when the memory lookup returns null. An empty array from
        // memory gives false without a disk check, and so does having no manager.
        return !(mCacheManager?.getMemCachedArray(mCacheKey)
                ?: mCacheManager?.getCachedArray(mResultClass, mCacheKey)).isNullOrEmpty()

    }

    override fun isUgc(): Boolean {
        return isUgcRequest
    }

    override fun saveToCache(o: Array<Result>) {
        // The cast widens the element type to fit the saveArray parameter.
        mCacheManager?.saveArray(mResultClass, mCacheKey, o as Array<out BaseValue>?)
    }
}
