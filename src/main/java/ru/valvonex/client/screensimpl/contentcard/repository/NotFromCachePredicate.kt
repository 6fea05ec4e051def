/*
 * An Rx filter that keeps only results not served from cache. Its input must be a RequestResult,
 * or the cast throws.
 */
package ru.valvonex.client.screensimpl.contentcard.repository

import io.reactivex.rxjava3.functions.Predicate
import ru.valvonex.mapi.result.RequestResult

internal object NotFromCachePredicate : Predicate<Any> {

    @Throws(Exception::class)
    override fun test(result: Any): Boolean {
        return !(result as RequestResult<*>).fromCache()
    }
}
