package ru.valvonex.client.arch.screen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import ru.valvonex.utils.ReflectUtils

class SharedFlowsCollector(private val holder: SharedFlowsHolder<Any>)
    : SharedFlowsHolder.Collector<Any> {
    @JvmField
    val mThisCollector: SharedFlowsCollector = this

    override fun ofType(c: Class<*>): Flow<Any> {
        val me = holder.mFlows.computeIfAbsent(c) { holder.mFactory.create() }
        // Replay-clearing markers are dropped; the terminal marker completes the returned flow
        // without being passed on.
        return me.filter { it !== SharedFlowsHolder.EMPTY_OBJ }
            .takeWhile { it !== SharedFlowsHolder.TERMINAL_END_OBJ }
    }

    override fun clearAll(c: Class<*>) {
        for (cl in ReflectUtils.allChildClasses(c, holder.mFlows.keys)) {
            holder.mFlows[cl]?.let {
                // emit may suspend, so clearing runs in the emitter scope and can finish after
                // clearAll returns.
                holder.mEmitterScope.launch {
                    it.emit(SharedFlowsHolder.EMPTY_OBJ)
                }
            }
        }
    }

    override fun newSession(): SharedFlowsHolder.CollectorSession<Any> {
        return CollectorSessionImpl(mThisCollector)
    }
}
