/*
 * Sends the UI an error dialog event with the error id and code. It also carries the configuration
 * flag that decides whether a negative choice closes the activity.
 */
package ru.welsavia.channelone.tv1player.ui

import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent

internal suspend fun ValvoroTVPlayerViewModel.emitShowErrorDialog(
    errorId: ErrorId,
    individualErrorCode: String,
) {
    _uiEvents.emit(
        PlayerUiEvent.ShowErrorDialog(
            errorId = errorId,
            individualErrorCode = individualErrorCode,
            isCloseActivityWhenNegative = playerConfiguration.isCloseActivityWhenNegative,
        ),
    )
}
