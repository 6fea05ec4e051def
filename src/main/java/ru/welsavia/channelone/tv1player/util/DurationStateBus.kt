/*
 * Process-wide holder of the latest DurationState, starting at Empty; producers post through
 * postDurationState and readers observe the read-only durationState flow.
 */
package ru.welsavia.channelone.tv1player.util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.welsavia.channelone.tv1player.player.DurationState

internal object DurationStateBus {
    private val _durationState: MutableStateFlow<DurationState> = MutableStateFlow(DurationState.Empty)
    val durationState: StateFlow<DurationState> = _durationState.asStateFlow()

    fun postDurationState(state: DurationState) {
        _durationState.value = state
    }
}
