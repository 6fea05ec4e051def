/*
 * Process-wide stream of VOD state events that replays the most recent one to each new subscriber.
 */
package ru.welsavia.channelone.tv1player.util

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.welsavia.channelone.tv1player.player.VodState

object VodStateBus {
    /**
     * With replay 1 and DROP_OLDEST, tryEmit never suspends or fails. A newer state displaces the
     * older one, and equal consecutive states are still delivered.
     */
    private val _vodState = MutableSharedFlow<VodState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val vodState: SharedFlow<VodState> = _vodState.asSharedFlow()

    fun postVodState(state: VodState) {
        _vodState.tryEmit(state)
    }
}
