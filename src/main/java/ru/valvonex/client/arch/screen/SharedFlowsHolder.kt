package ru.valvonex.client.arch.screen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.valvonex.utils.Factory
import java.util.IdentityHashMap

class SharedFlowsHolder<T>(@JvmField val mEmitterScope: CoroutineScope,
                           @JvmField val mFactory: Factory<MutableSharedFlow<T>>) {

    companion object {
        // Emitted to clear a flow's replay; collectors filter it out
        @JvmField
        val EMPTY_OBJ = Any()

        // Ends collection of a flow when received
        @JvmField
        val TERMINAL_END_OBJ = Any()
    }

    /**
     * One flow per type, keyed by Class identity; emitters and collectors both create it lazily
     * from mFactory, so either side may ask first.
     */
    @JvmField
    val mFlows = IdentityHashMap<Class<*>, MutableSharedFlow<T>>()

    interface Emitter<O> {
        fun ofType(c: Class<*>): MutableSharedFlow<O>
    }

    interface Collector<O> {
        fun ofType(c: Class<*>): Flow<O>
        fun clearAll(c: Class<*>)
        fun newSession(): CollectorSession<O>
    }

    interface CollectorSession<O>: Collector<O> {
        fun getTypeByIndex(index: Int): Class<*>?
    }
}
