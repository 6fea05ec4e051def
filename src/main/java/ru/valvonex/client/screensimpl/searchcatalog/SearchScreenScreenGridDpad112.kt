/*
 * Takes a continuation, leaves it untouched and returns Unit at once, so it never suspends.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import kotlin.coroutines.Continuation

internal class SearchScreenScreenGridDpad112 : Function1<Continuation<Unit>, Any?> {
    override fun invoke(continuation: Continuation<Unit>): Any? {
        // Empty implementation
        return Unit
    }
}
