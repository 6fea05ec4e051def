/*
 * Picks the local result: memory cache first, then cache, else NotInCacheError. If the cache is
 * not useful, the request goes to the server without cache, and a NOT_MODIFIED error is replaced
 * by that local result. Otherwise the local result is emitted without any server call.
 */
package ru.valvonex.mapi

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.cache.CachedResult
import ru.valvonex.mapi.result.cache.MemCachedResult
import ru.valvonex.mapi.result.error.NotInCacheError

fun MapiRetrofitArrayRequest<*>.getWithRxFromCacheOrServer(): Observable<RequestResult<Any>> {
    var result: RequestResult<Any>

    fromMemCache()?.let { result = MemCachedResult(it) }
        ?: run {
            fromCache()?.let { result = CachedResult(it) }
                ?: run {
                    result = NotInCacheError()
                }
        }
    return if (!isCacheUseful()) {
        // Особый случай для кеша - запрос вернул 304, получили данные из кеша
        @Suppress("UNCHECKED_CAST")
        (IviHttpRequester.fromServerNoCache(this, false) as Observable<RequestResult<Any>>).map(NotModifiedFallback(result))
    } else {
        Observable.just(result)
    }
}
