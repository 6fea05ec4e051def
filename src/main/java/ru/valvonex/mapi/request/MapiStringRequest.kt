/*
 * Returns a response as a String without caching, like MapiRetrofitStringRequest, but it gets the
 * data through a RequestBuilder stream request instead of a Retrofit call.
 */
package ru.valvonex.mapi.request

import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.model.api.RequestBuilder

class MapiStringRequest(@JvmField val mRequestBuilder: RequestBuilder, @JvmField val mIsWrappedInResult: Boolean) : Request<String> {

    override fun doRequest(mapiErrorContainer: RequestRetrier.MapiErrorContainer?): String? {
        var result: String? = null
        val res = IviHttpRequester.requestGetStream(mRequestBuilder, mapiErrorContainer)
        if (mIsWrappedInResult) {
            // Unlike the unwrapped branch, this one passes res to the parser even when it is null.
            result = IviHttpRequester.getResponseObject(res, String::class.java, mapiErrorContainer, true, false)
        } else {
            // A null response or body leaves the result null.
            if (res != null && res.mData != null) {
                result = String(res.mData!!)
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
