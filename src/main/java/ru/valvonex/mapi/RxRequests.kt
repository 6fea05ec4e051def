package ru.valvonex.mapi

import io.reactivex.rxjava3.core.Observable
import retrofit2.Call
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.request.MapiRetrofitSimplePostRequest
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.tools.cache.ICacheManager

/**
 * The small request steps the Rx repositories repeat: a POST answered by a boolean, an array
 * request through the cache, and turning results into values.
 */
object RxRequests {

    /** A POST whose answer is a boolean, never cached. */
    @JvmStatic
    fun simplePost(call: Call<ByteArray>, dropUserOnSessionError: Boolean): Observable<RequestResult<Boolean>> =
        IviHttpRequester.getWithRxNoCache(MapiRetrofitSimplePostRequest(call), dropUserOnSessionError)

    /** An array request: the cached answer first, then the server's. */
    @JvmStatic
    fun <T : BaseValue> array(call: Call<ByteArray>, cache: ICacheManager?, cls: Class<T>): Observable<RequestResult<Array<T>>> =
        IviHttpRequester.getWithRx(MapiRetrofitArrayRequest(call, cache, cls))

    /** A one-object request: the cached answer first, then the server's. */
    @JvmStatic
    fun <T> from(call: Call<ByteArray>, cache: ICacheManager?, cls: Class<T>): Observable<RequestResult<T>> =
        IviHttpRequester.getWithRx(MapiRetrofitRequest(call, cache, cls))

    /** A server answer error becomes an ApiException; other results pass on. */
    @JvmStatic
    fun <T> throwIfServerError(results: Observable<RequestResult<T>>): Observable<RequestResult<T>> =
        results.doOnNext { ApiException.throwIfAnswerError(it) }

    /** The successful results' values (server errors as ApiException, empty answers dropped). */
    @JvmStatic
    fun <T> successValues(results: Observable<RequestResult<T>>): Observable<T> =
        throwIfServerError(results)
            .filter { it is SuccessResult<*> && it.get() != null }
            .map { it.get()!! }

    /** successValues for a stream whose element type is unknown (results of any kind). */
    @JvmStatic
    fun anySuccessValues(results: Observable<*>): Observable<Any> =
        results
            .doOnNext { ApiException.throwIfAnswerError(it) }
            .filter { it is SuccessResult<*> && it.get() != null }
            .map { (it as SuccessResult<*>).get()!! }
}
