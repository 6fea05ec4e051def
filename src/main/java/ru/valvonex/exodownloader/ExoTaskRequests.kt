package ru.valvonex.exodownloader

import io.reactivex.rxjava3.core.Observable
import retrofit2.Call
import ru.valvonex.mapi.RxRequests
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.tools.cache.ICacheManager

/**
 * The one-shot request shapes the onboarding repositories name (the same shapes as
 * MapiRequestShapes and RxRequests).
 */
object ExoTaskRequests {

    /** A POST answered only by whether it succeeded; never cached. */
    @JvmStatic
    fun requestOneShotAsync(call: Call<ByteArray>, dropUserOnSessionError: Boolean): Observable<RequestResult<Boolean>> =
        RxRequests.simplePost(call, dropUserOnSessionError)

    /** An array of resultClass objects, cached through cacheManager when one is given. */
    @JvmStatic
    fun <T : BaseValue> requestOneShotAsync(call: Call<ByteArray>, cacheManager: ICacheManager?, resultClass: Class<T>): Observable<RequestResult<Array<T>>> =
        RxRequests.array(call, cacheManager, resultClass)

    /** A request already made through the cache (IviHttpRequester.getWithRx: the cached answer, then the server's), handed on as it is. */
    @JvmStatic
    fun <T> requestOneShotAsyncWithCache(request: Observable<RequestResult<T>>): Observable<RequestResult<T>> = request
}
