/*
 * Module-internal holder of the latest PlayerState, starting at Empty; each post overwrites the
 * previous value, so only the newest state is kept.
 */
package ru.welsavia.channelone.tv1player.util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.welsavia.channelone.tv1player.player.PlayerState

internal object PlayerStateBus {
    private val _playerState: MutableStateFlow<PlayerState> = MutableStateFlow(PlayerState.Empty)
    val playerState: StateFlow<PlayerState> = _playerState.asStateFlow()

    fun postPlayerState(state: PlayerState) {
        _playerState.value = state
    }
}
