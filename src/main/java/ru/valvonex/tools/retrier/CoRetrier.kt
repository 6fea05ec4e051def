/*
 * Calls block once, then again while it returns a Right whose value shouldRetry accepts, for at
 * most times calls; a Left stops at once.
 */
package ru.valvonex.tools.retrier

import kotlinx.coroutines.delay

import ru.valvonex.tools.Either

suspend fun <E, R> withRetry(
    times: Int,
    shouldRetry: (R) -> Boolean,
    block: suspend () -> Either<E, R>,
): Either<E, R> {
    var rd = 1
    var result = block()

    // A times of 1 or less still makes exactly one call, because the loop test fails before any
    // retry.
    while (rd < times && result is Either.Right && shouldRetry(result.value)) {
        if (rd > 0) delay(0)

        result = block()
        rd++
    }

    return result
}
