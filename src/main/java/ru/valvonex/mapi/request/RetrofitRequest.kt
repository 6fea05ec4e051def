/*
 * Runs one Retrofit call that returns raw bytes synchronously and turns the answer into
 * ResponseData, or into a reported MapiError and null. getResponseData clones a call that has
 * already run, counts in-flight requests in the counter shared through IviHttpRequester, and
 * executes the call. On success it registers the ETag, the Cache-Control header and, for UGC
 * requests, the session value with the cache manager under a key built from the url. Exceptions
 * and HTTP errors both go to the optional error container. HTTP errors pass through the
 * overridable getErrorObject.
 */
package ru.valvonex.mapi.request

import retrofit2.Call
import retrofit2.Response
import ru.valvonex.logging.L
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.RequesterQueryHider
import ru.valvonex.mapi.retrofit.CacheKeyGenerator
import ru.valvonex.mapping.value.ResponseData
import ru.valvonex.models.response.ErrorObject
import ru.valvonex.tools.cache.ICacheManager
import ru.valvonex.utils.ExceptionsUtils

abstract class RetrofitRequest<Result> internal constructor(
    private val mCall: Call<ByteArray>,
    protected val mCacheManager: ICacheManager?
) : Request<Result> {
    /**
     * Parsed from the call's request on first use only, then reused by the string form and the
     * cache key.
     */
    private val mHttpUrl by lazy { mCall.request().url }
    protected val mStringUrl by lazy { mHttpUrl.toString() }
    /**
     * Lazy, so the key is built with the subclass's isUgc() override at first use and not during
     * construction.
     */
    protected val mCacheKey by lazy { CacheKeyGenerator.getCacheKey(mHttpUrl, isUgc()) }

    /**
     * Receives only non-2xx answers from getResponseData. A 304 becomes NOT_MODIFIED with its code
     * as the message. Any other code becomes SERVER_RESPONSE_ERROR, for example a 500 with its
     * error body text.
     */
    open fun getErrorObject(errorContainer: RequestRetrier.MapiErrorContainer, response: Response<*>, call: Call<*>) {
        if (response.code() == 304) {
            errorContainer.onError(
                RequestRetrier.MapiError.NOT_MODIFIED,
                ErrorObject().apply { code = response.code(); message = response.code().toString(); url = mStringUrl })
        } else {
            errorContainer.onError(
                RequestRetrier.MapiError.SERVER_RESPONSE_ERROR,
                ErrorObject().apply {
                    code = response.code()
                    // When there is no error body, ERROR_MESSAGE is used.
                    message = response.errorBody()?.string() ?: ERROR_MESSAGE
                    url = mStringUrl
                })
        }
    }

    /**
     * Returns null on any failure, after reporting it to errorContainer when one is given.
     */
    fun getResponseData(errorContainer: RequestRetrier.MapiErrorContainer?): ResponseData? {
        var response: Response<ByteArray>
        var call = mCall
        val requestsCounter = IviHttpRequester.REQUESTS_COUNTER
        try {
            // A Retrofit call can execute only once, so a repeat run of this request works on a
            // fresh clone.
            if (call.isExecuted) {
                call = call.clone()
            }
            // The increment comes just before execute, and the finally block always undoes it,
            // whether execute returns or throws. Above 300 in flight the request still goes out,
            // with only a log line.
            val numberOfRequests = requestsCounter.incrementAndGet()
            if (numberOfRequests > 300) {
                L.l4("too many simultaneous requests ", numberOfRequests, mStringUrl)
            }
            response = call.execute()
        } catch (e: Exception) {
            // shrink the url before it goes to the log and the error object
            val errorMessage = RequesterQueryHider.SHRINK_FIELDS.replace(mStringUrl, SHRINK_FIELDS_REPLACEMENT)
            L.e("RetrofitRequest: error for request $errorMessage $e")
            // Maps the exception to the MapiError kind sent with the error object.
            val error = IviHttpRequester.getNetworkMapiError(e)
            errorContainer?.onError(error, ErrorObject("error for request $errorMessage $e ${ExceptionsUtils.getIviTrace(e)}"))
            return null
        } finally {
            // Also runs when the catch block returns null, so the count never drifts.
            requestsCounter.decrementAndGet()
        }
        // isSuccessful covers codes 200 to 299, so a 304 falls to the else branch.
        return if (response.isSuccessful) {
            // With a cache manager the response headers are kept and registered. Without one, the
            // elvis fallback builds ResponseData from body and url alone.
            mCacheManager?.let { cacheManager ->
                val responseData = ResponseData(
                    response.body(),
                    mStringUrl,
                    response.headers().get("ETag"),
                    response.headers().get("Cache-Control")
                )
                // The session comes from the first "session" query parameter, or is null when
                // there is none or the request isn't UGC.
                cacheManager.setCacheInfo(mCacheKey, responseData.mETag, responseData.mCacheControl, if (isUgc()) mHttpUrl.queryParameterValues("session").firstOrNull() else null)
                responseData
            }
                    ?: ResponseData(response.body(), mStringUrl)
        } else {
            // When there is no container, HTTP errors are not reported and the result is still
            // null.
            if (errorContainer != null) this.getErrorObject(errorContainer, response, call)
            null
        }
    }

    /**
     * This is true only when a cache manager exists, its entry for mCacheKey has not expired, and
     * isHasCache finds a copy. The && order skips the cache lookups when there is no manager.
     */
    override fun isCacheUseful(): Boolean =
        mCacheManager != null && mCacheManager.isCacheNotExpired(mCacheKey)
                        && isHasCache()

    /**
     * Looks in memory first and calls fromCache only when memory has nothing.
     */
    open fun isHasCache(): Boolean = fromMemCache() != null || fromCache() != null

    open fun isUgc(): Boolean = false

    companion object {
        private const val ERROR_MESSAGE = "Server does not respond"
        /**
         * The logged url's SHRINK_FIELDS matches are replaced by this text.
         */
        private const val SHRINK_FIELDS_REPLACEMENT = "&"
    }
}
