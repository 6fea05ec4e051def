/*
 * Wraps an Executor: stop goes straight to the delegate, and init hands the delegate a
 * StateExecutorCallbacks built from the caller's callbacks and this executor.
 */
package com.zenviren.pyrusservicedesk._ref.whitetea.state_keeper

import android.os.Parcelable

import com.zenviren.pyrusservicedesk._ref.whitetea.core.Executor

internal class StateExecutor<State, Message, Effect>(
    val delegate: Executor<State, Message, Effect>,
    val stateKeeper: StateKeeper?,
    name: String,
    val mapper: (State) -> Parcelable
) : Executor<State, Message, Effect> {

    /**
     * The type parameters are cast to Any to build the wrapper and then cast back. Erasure makes
     * these casts unchecked, so they never fail at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun init(callbacks: Executor.Callbacks<State, Message, Effect>) {
        delegate.init(
            StateExecutorCallbacks(
                callbacks as Executor.Callbacks<Any, Any, Any>,
                this as StateExecutor<Any, Any, Any>
            ) as Executor.Callbacks<State, Message, Effect>
        )
    }

    override fun stop() = delegate.stop()
}
