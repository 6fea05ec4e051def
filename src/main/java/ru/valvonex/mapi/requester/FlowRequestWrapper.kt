/*
 * Wraps blocking RetrofitRequest calls in coroutine Flows that combine memory-cache,
 * persistent-cache and server results. fromServerNoCache is the shared server path: it runs the
 * request on the IO dispatcher and turns the filled error container into a success or error
 * result. On a captcha it asks blacklistProvider to solve it and then repeats the request.
 * getWithFlow emits a cache result followed by a server result, getWithFlowFromCacheOrServer emits
 * a single result, and getWithFlowNoCache goes only to the server; the two cache-aware variants
 * write non-empty server results back with saveToCache.
 */
package ru.valvonex.mapi.requester

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flattenConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.exception.CaptchaException
import ru.valvonex.mapi.request.RetrofitRequest
import ru.valvonex.mapi.result.NotModifiedResult
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.cache.CachedResult
import ru.valvonex.mapi.result.cache.ExpiredMemCachedResult
import ru.valvonex.mapi.result.cache.MemCachedResult
import ru.valvonex.mapi.result.error.NotInCacheError
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.Tracer

/**
 * blacklistProvider is used only to solve a captcha before a request is retried.
 */
class FlowRequestWrapper(val blacklistProvider: Requester.BlacklistProvider) {

    fun <T> fromServerNoCache(
        request: RetrofitRequest<T>,
        dropUserOnSessionError: Boolean,
        emitNotModifiedResult: Boolean
    ): Flow<RequestResult<T>> {
        return flow<RequestResult<T>> {
            // The request blocks, so this body must not run on the main thread;
            // flowOn(Dispatchers.IO) below is what moves it off that thread.
            Assert.assertFalse("[ThreadUtils.isOnMainThread()] должно равняться False", ThreadUtils.isOnMainThread())
            val errorContainer = RequestRetrier.MapiErrorContainer()
            errorContainer.mDropUserOnSessionError = dropUserOnSessionError
            // doRequest reports failures through errorContainer (mError, mErrorObject) rather than
            // by throwing, and data may come back null.
            val data = request.doRequest(errorContainer)
            if (RequestRetrier.MapiError.NOT_MODIFIED === errorContainer.mError) {
                if (emitNotModifiedResult) {
                    emit(NotModifiedResult())
                }
            }
            // Throwing here, rather than emitting, hands control to retryWhen below, which is the
            // only place that handles CaptchaException.
            if (RequestRetrier.MapiError.CAPTCHA === errorContainer.mError) {
                throw CaptchaException(errorContainer, request.isPivi)
            }
            // Success needs both no error object and non-null data; any other combination,
            // NOT_MODIFIED included, becomes a ServerAnswerError carrying the container.
            if (null == errorContainer.mErrorObject && null != data) {
                emit(SuccessResult(data as T))
            } else {
                emit(ServerAnswerError(errorContainer))
            }
        }.retryWhen { cause, _ ->
            if (cause !is CaptchaException) return@retryWhen false
            // retry only after the captcha has been solved, otherwise rethrow
            blacklistProvider.solve(cause.isPivi)
                .asFlow()
                .catch { emit("") }.first()
                .ifEmpty { throw cause }
            // Returning true runs the flow block again from the start, with a new error container
            // and a new doRequest. Attempts are not counted, so every new captcha leads to another
            // solve. If solve fails, catch turns that into an empty value and ifEmpty rethrows the
            // original captcha.
            true
        }.flowOn(Dispatchers.IO)
            .filter { it !is NotModifiedResult }
            .catch {
                // The error is logged and rethrown, so the collector still receives it.
                Tracer.logCallStack("error inside fromServer")
                throw it
            }
    }

    fun <T> getWithFlow(request: RetrofitRequest<T>): Flow<RequestResult<T>> {
        // The memory cache is read when this method is called, not when the flow is collected.
        val cached = request.fromMemCache()
        val fromCache: Flow<RequestResult<T>> = if (cached != null) {
            flowOf(
                if (request.isCacheUseful()) {
                    MemCachedResult(cached as T)
                } else {
                    ExpiredMemCachedResult(cached as T)
                }
            )
        } else {
            // The persistent cache is read only on a memory miss. Any exception is caught and
            // emitted as NotInCacheError, so this step never fails the combined flow.
            flow<RequestResult<T>> {
                Assert.assertFalse("[ThreadUtils.isOnMainThread()] должно равняться False", ThreadUtils.isOnMainThread())
                val data = request.fromCache()
                emit(if (data != null) CachedResult(data as T) else NotInCacheError())
            }.catch {
                Tracer.logCallStack("error inside fromCache")
                emit(NotInCacheError())
            }.flowOn(Dispatchers.IO)
        }
        val fromServer: Flow<RequestResult<T>> =
            if (request.isCacheUseful()) {
                // While the cache is useful, no request is made; NotModifiedResult stands in for
                // the server step.
                flowOf(NotModifiedResult())
            } else {
                fromServerNoCache(request, dropUserOnSessionError = true, emitNotModifiedResult = true)
                    .onEach {
                        // Only results that report notEmpty are saved, so error results never
                        // overwrite the cache.
                        if (it.notEmpty()) request.saveToCache(it.get())
                    }
                    .catch {
                        Tracer.logCallStack("error inside fromServer")
                        throw it
                    }
            }
        // flattenConcat collects fromCache to completion before fromServer starts, so the cache
        // result is always emitted first.
        return flowOf(fromCache, fromServer)
            .flattenConcat()
            .catch { it.printStackTrace(); throw it }
    }

    fun <T> getWithFlowFromCacheOrServer(request: RetrofitRequest<T>): Flow<RequestResult<T>> {
        val cached = request.fromMemCache()
        val fromCache: RequestResult<T> = if (cached != null) {
            MemCachedResult(cached as T)
        } else {
            // Unlike getWithFlow, this persistent-cache read runs synchronously on the calling
            // thread at call time.
            val data = request.fromCache()
            if (data != null) CachedResult(data as T) else NotInCacheError()
        }
        val fromCacheOrServer: Flow<RequestResult<T>> =
            if (request.isCacheUseful()) {
                flowOf(fromCache)
            } else {
                fromServerNoCache(request, dropUserOnSessionError = true, emitNotModifiedResult = false)
                    .onEach {
                        if (it.notEmpty()) request.saveToCache(it.get())
                    }.catch {
                        Tracer.logCallStack("error inside fromServer")
                        throw it
                    }
                    .map {
                        //если придет 304, то возвращаем то, что было в кэше, а не пусто
                        if ((it is ServerAnswerError<*>) && RequestRetrier.MapiError.NOT_MODIFIED === (it as ServerAnswerError<*>).mErrorContainer?.mError) {
                            // A 304 answer is replaced by the cache result computed above; on a
                            // cache miss that result is NotInCacheError.
                            fromCache
                        } else {
                            it
                        }
                    }
            }
        return FlowUtils.doOnError(fromCacheOrServer) { it.printStackTrace() }
    }

    /**
     * Goes only to the server: nothing is read from or written to the cache, and errors are
     * printed and rethrown.
     */
    fun <T> getWithFlowNoCache(
        request: RetrofitRequest<T>,
        dropUserOnSessionError: Boolean
    ): Flow<RequestResult<T>> = fromServerNoCache(
        request,
        dropUserOnSessionError,
        emitNotModifiedResult = true
    ).catch { it.printStackTrace(); throw it }

}
