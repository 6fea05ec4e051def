/*
 * Wraps the URL in an AdClick event and emits it to UI events.
 */
package ru.welsavia.channelone.tv1player.ui

import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent

internal suspend fun ValvoroTVPlayerViewModel.emitAdClick(url: String) {
    _uiEvents.emit(PlayerUiEvent.AdClick(url))
}
