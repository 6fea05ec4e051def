/*
 * Runs single over the collection's deferreds in a GlobalScope coroutine, returning a Deferred of
 * the chosen value.
 */
package ru.valvoro.tvis

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal fun <U, T: Collection<Deferred<U?>>>
        T.pipeAsync(condition : suspend (U?) -> Boolean = { true }): Deferred<U?> {
    return GlobalScope.async {
        single(iterator(), condition)
    }
}
