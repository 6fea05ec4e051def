/*
 * Reads the holder's per-class flows. ofType hides EMPTY_OBJ and completes at TERMINAL_END_OBJ.
 * clearAll emits EMPTY_OBJ into the flows of the classes that ReflectUtils picks for c from the
 * current keys. newSession wraps this collector in a session that records the types it is asked
 * for.
 */
package ru.valvonex.client.arch.screen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import ru.valvonex.utils.ReflectUtils

class SharedFlowsCollector(private val holder: SharedFlowsHolder<*>)
    : SharedFlowsHolder.Collector() {
    @JvmField
    val mThisCollector: SharedFlowsCollector = this

    @Suppress("UNCHECKED_CAST")
    override fun <R> ofType(c: Class<R>): Flow<R> {
        val me = holder.flowOf(c) as Flow<Any?>
        // The EMPTY_OBJ emitted by clearAll is dropped here, so collectors never receive it.
        return me.filter { it !== SharedFlowsHolder.EMPTY_OBJ }
            .takeWhile { it !== SharedFlowsHolder.TERMINAL_END_OBJ } as Flow<R>
    }

    @Suppress("UNCHECKED_CAST")
    override fun clearAll(c: Class<*>) {
        // The keys are copied under the lock, so ReflectUtils works on a fixed set.
        val keys: Set<Class<*>> = synchronized(holder.mFlows) { holder.mFlows.keys.toSet() }
        for (cl in ReflectUtils.allChildClasses(c, keys)) {
            (holder.mFlows[cl] as kotlinx.coroutines.flow.MutableSharedFlow<Any?>?)?.let {
                // With a null mEmitterScope nothing is emitted. emit can suspend, so it runs in a
                // launched coroutine.
                holder.mEmitterScope?.launch {
                    it.emit(SharedFlowsHolder.EMPTY_OBJ)
                }
            }
        }
    }

    override fun newSession(): SharedFlowsHolder.CollectorSession {
        return CollectorSessionImpl(mThisCollector)
    }
}
