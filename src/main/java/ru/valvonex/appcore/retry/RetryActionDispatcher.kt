/*
 * Singleton holder of a shared stream of retry actions, exposed read-only to collectors.
 */
package ru.valvonex.appcore.retry

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
class RetryActionDispatcher @Inject constructor() {

    /**
     * With no replay and one extra buffer slot using DROP_OLDEST, tryEmit always succeeds, and a
     * lagging collector keeps only the newest pending action.
     */
    private val _actions = MutableSharedFlow<Any>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val actions: SharedFlow<Any> = _actions.asSharedFlow()
}
