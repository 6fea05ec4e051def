/*
 * Writes to the holder's per-class flows: ofType returns the holder's flow for a class and creates
 * it if it is missing. clear and clearAll act on a copy of all flows taken under the map's lock.
 */
package ru.valvonex.client.arch.screen

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow

class EmitterImpl<T>(private val holder: SharedFlowsHolder<T>)
    : SharedFlowsHolder.Emitter<T> {
    override fun ofType(c: Class<*>): MutableSharedFlow<T> {
        return holder.flowOf(c)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun clear() {
        // The values are copied under the lock, so resetReplayCache runs after the lock is
        // released.
        synchronized(holder.mFlows) { holder.mFlows.values.toList() }.forEach { it.resetReplayCache() }
    }

    @Suppress("UNCHECKED_CAST")
    override fun clearAll() {
        clear()
        // Collectors from SharedFlowsCollector.ofType stop when their takeWhile meets
        // TERMINAL_END_OBJ.
        synchronized(holder.mFlows) { holder.mFlows.values.toList() }.forEach {
            (it as MutableSharedFlow<Any>).tryEmit(SharedFlowsHolder.TERMINAL_END_OBJ)
        }
    }
}
