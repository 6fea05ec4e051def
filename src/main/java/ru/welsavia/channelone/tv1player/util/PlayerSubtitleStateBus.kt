/*
 * Module-internal holder of the latest PlayerSubtitleState, starting at Empty; subscribers read it
 * through the read-only playerSubtitleState and get the current value as soon as they start
 * collecting.
 */
package ru.welsavia.channelone.tv1player.util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.welsavia.channelone.tv1player.player.PlayerSubtitleState

internal object PlayerSubtitleStateBus {
    private val _playerSubtitleState: MutableStateFlow<PlayerSubtitleState> = MutableStateFlow(
        PlayerSubtitleState.Empty
    )
    val playerSubtitleState: StateFlow<PlayerSubtitleState> = _playerSubtitleState.asStateFlow()

    fun postPlayerSubtitleState(state: PlayerSubtitleState) {
        _playerSubtitleState.value = state
    }
}
