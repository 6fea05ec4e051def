/*
 * Wraps a block in a lazily started async on the given scope, run on Dispatchers.Default unless
 * another dispatcher is passed.
 */
package ru.valvonex.nonsdkutils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class LazyDeferred<T>(
        scope: CoroutineScope,
        dispatcher: CoroutineDispatcher = Dispatchers.Default,
        block: suspend CoroutineScope.() -> T
) {
    /**
     * The block does not run until start, await or join is called on deferred, and cancelling the
     * scope cancels it too.
     */
    @JvmField
    val deferred: Deferred<T> = scope.async(dispatcher, CoroutineStart.LAZY) { block() }
}
