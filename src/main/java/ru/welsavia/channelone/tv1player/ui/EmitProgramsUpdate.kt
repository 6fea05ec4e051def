/*
 * Pushes the view model's current VOD program list to the UI as an update event.
 */
package ru.welsavia.channelone.tv1player.ui

import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent

internal suspend fun ValvoroTVPlayerViewModel.emitProgramsUpdate() {
    _uiEvents.emit(PlayerUiEvent.UpdatePrograms(vodPrograms))
}
