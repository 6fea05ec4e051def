/*
 * Shared holder of the latest PlayerErrorState, starting at Empty; collectors get the current
 * value when they subscribe, and only the newest value when posts outpace them.
 */
package ru.welsavia.channelone.tv1player.util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.welsavia.channelone.tv1player.player.PlayerErrorState

object PlayerErrorStateBus {
    private val _playerErrorState: MutableStateFlow<PlayerErrorState> = MutableStateFlow(PlayerErrorState.Empty)
    val playerErrorState: StateFlow<PlayerErrorState> = _playerErrorState.asStateFlow()

    fun postPlayerErrorState(state: PlayerErrorState) {
        _playerErrorState.value = state
    }
}
