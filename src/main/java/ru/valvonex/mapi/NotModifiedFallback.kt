/*
 * Maps a server result back to the cached one when its error is NOT_MODIFIED. Every other success
 * or error passes through unchanged.
 */
package ru.valvonex.mapi

import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.error.ServerAnswerError

internal class NotModifiedFallback(private val fromCache: RequestResult<Any>) :
    io.reactivex.rxjava3.functions.Function<RequestResult<Any>, RequestResult<Any>> {

    override fun apply(result: RequestResult<Any>): RequestResult<Any> {
        return if (result is ServerAnswerError<*>) {
            val mErrorContainer = result.mErrorContainer

            // A null error container does not match, so the error is returned as is.
            if (mErrorContainer?.mError == RequestRetrier.MapiError.NOT_MODIFIED) {
                fromCache
            } else {
                result
            }
        } else {
            result
        }
    }

}
