package ru.valvonex.client.arch.screen

import kotlinx.coroutines.flow.MutableSharedFlow

class EmitterImpl(private val holder: SharedFlowsHolder<Any>)
    : SharedFlowsHolder.Emitter<Any> {
    override fun ofType(c: Class<*>): MutableSharedFlow<Any> {
        // Same lazy creation as the collector, so both sides share one flow per type.
        return holder.mFlows.computeIfAbsent(c) { holder.mFactory.create() }
    }
}
