/*
 * Process-wide holder of the current volume state, initially Empty. postVolumeState overwrites it,
 * and collectors receive only the latest distinct value.
 */
package ru.welsavia.channelone.tv1player.util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.welsavia.channelone.tv1player.player.VolumeState

object VolumeStateBus {
    private val _volumeState = MutableStateFlow<VolumeState>(VolumeState.Empty)
    val volumeState: StateFlow<VolumeState> = _volumeState.asStateFlow()

    fun postVolumeState(state: VolumeState) {
        _volumeState.value = state
    }
}
