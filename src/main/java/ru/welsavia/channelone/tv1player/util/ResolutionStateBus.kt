/*
 * Process-wide holder of the latest video resolution state, starting at Empty. The StateFlow keeps
 * only the newest value, and collectors are not notified when the posted state equals the current
 * one.
 */
package ru.welsavia.channelone.tv1player.util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.welsavia.channelone.tv1player.player.VideoResolutionState

object ResolutionStateBus {
    private val _resolutionState = MutableStateFlow<VideoResolutionState>(VideoResolutionState.Empty)
    val resolutionState: StateFlow<VideoResolutionState> = _resolutionState.asStateFlow()

    fun postResolutionState(state: VideoResolutionState) {
        _resolutionState.value = state
    }
}
