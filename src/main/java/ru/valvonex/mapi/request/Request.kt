package ru.valvonex.mapi.request

import ru.valvonex.mapi.RequestRetrier

/**
 * One API request as IviHttpRequester runs it: the answer from the server (doRequest), from the
 * disk or memory cache, and whether the cached answer is still good enough to skip the server.
 * Answers are typed by T for the callers; the requests give them untyped.
 */
interface Request<T> {

    fun doRequest(container: RequestRetrier.MapiErrorContainer?): Any?

    fun fromCache(): Any?

    fun fromMemCache(): Any?

    fun isCacheUseful(): Boolean

    /** Keeps a server answer for the cache reads. */
    fun saveToCache(result: T)

    /** The address, for the captcha and error handling; null when the request has none to give. */
    val url: String?
        get() = null

    /** A request to the gRPC-style (pivi) API. */
    val isPivi: Boolean
        get() = false
}
