/*
 * Keeps the current PlayerQualityState for the whole process, starting at Empty;
 * postPlayerQualityState replaces it from any thread, and readers observe changes through
 * playerQualityState.
 */
package ru.welsavia.channelone.tv1player.util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.welsavia.channelone.tv1player.player.PlayerQualityState

object PlayerQualityStateBus {
    private val _playerQualityState: MutableStateFlow<PlayerQualityState> = MutableStateFlow(
        PlayerQualityState.Empty
    )
    val playerQualityState: StateFlow<PlayerQualityState> = _playerQualityState.asStateFlow()

    fun postPlayerQualityState(state: PlayerQualityState) {
        _playerQualityState.value = state
    }
}
