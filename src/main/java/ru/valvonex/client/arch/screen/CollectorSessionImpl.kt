/*
 * Wraps a SharedFlowsCollector and forwards every call to it, while keeping each class passed to
 * ofType in call order (duplicates included) so that getTypeByIndex can return the class at a
 * given position.
 */
package ru.valvonex.client.arch.screen

import kotlinx.coroutines.flow.Flow
import ru.valvonex.utils.CollectionUtils

class CollectorSessionImpl(private val collector: SharedFlowsCollector)
    : SharedFlowsHolder.CollectorSession() {
    private val mSessionTypes = mutableListOf<Class<*>>()

    override fun getTypeByIndex(index: Int): Class<*>? {
        return CollectionUtils.get(index, mSessionTypes) as Class<*>?
    }

    override fun <R> ofType(c: Class<R>): Flow<R> {
        return collector.ofType(c).also { mSessionTypes.add(c) }
    }

    override fun clearAll(c: Class<*>) {
        collector.clearAll(c)
    }

    override fun newSession(): SharedFlowsHolder.CollectorSession {
        // Opens a new session on the wrapped collector instead of this one, so the new session
        // starts with an empty list of types.
        return collector.newSession()
    }
}
