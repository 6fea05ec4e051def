package ru.valvonex.client.arch.screen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.utils.Factory
import java.util.IdentityHashMap

/** The states emitter the screen replay fires recorded states through. */
typealias SharedFlowsHolderEmitter = SharedFlowsHolder.Emitter<ScreenState>

class SharedFlowsHolder<T>(@JvmField val mEmitterScope: CoroutineScope?,
                           @JvmField val mFactory: Factory<Any?>) {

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

    @JvmField
    val emitter: Emitter<T> = EmitterImpl(this)

    @JvmField
    val collector: Collector = SharedFlowsCollector(this)

    /** The flow for c; mFactory makes a MutableSharedFlow, handed out typed (Factory.create is untyped). */
    @Suppress("UNCHECKED_CAST")
    fun flowOf(c: Class<*>): MutableSharedFlow<T> = synchronized(mFlows) {
        mFlows.getOrPut(c) { mFactory.create() as MutableSharedFlow<T> }
    }

    /** Drops every flow; later calls of ofType start new ones. */
    fun clearAll() {
        synchronized(mFlows) { mFlows.clear() }
    }

    interface Emitter<O> {
        fun ofType(c: Class<*>): MutableSharedFlow<O>
        /** Clears the replay of every flow. */
        fun clear()
        /** Clears the replay of every flow and ends their collectors. */
        fun clearAll()
    }

    abstract class Collector {
        abstract fun <R> ofType(c: Class<R>): Flow<R>
        abstract fun clearAll(c: Class<*>)
        abstract fun newSession(): CollectorSession

        inline fun <reified R : Any> ofType(): Flow<R> = ofType(R::class.java)
    }

    abstract class CollectorSession : Collector() {
        abstract fun getTypeByIndex(index: Int): Class<*>?
    }
}
