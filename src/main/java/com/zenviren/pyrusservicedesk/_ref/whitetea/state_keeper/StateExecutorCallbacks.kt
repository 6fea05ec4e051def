/*
 * Forwards every Executor callback to the wrapped callbacks through Kotlin interface delegation.
 */
package com.zenviren.pyrusservicedesk._ref.whitetea.state_keeper

import com.zenviren.pyrusservicedesk._ref.whitetea.core.Executor

internal class StateExecutorCallbacks(
    val callbacks: Executor.Callbacks<Any, Any, Any>,
    executor: StateExecutor<Any, Any, Any>
) : Executor.Callbacks<Any, Any, Any> by callbacks
