/*
 * Shared holder of the latest PlayerBufferingState, starting at Empty; posting a value equal to
 * the current one does not notify collectors, since StateFlow skips equal values.
 */
package ru.welsavia.channelone.tv1player.util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.welsavia.channelone.tv1player.player.PlayerBufferingState

object PlayerBufferingStateBus {
    private val _playerBufferingState: MutableStateFlow<PlayerBufferingState> = MutableStateFlow(PlayerBufferingState.Empty)
    val playerBufferingState: StateFlow<PlayerBufferingState> = _playerBufferingState.asStateFlow()

    fun postPlayerBufferingState(state: PlayerBufferingState) {
        _playerBufferingState.value = state
    }
}
