package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.player.model.ErrorId

/**
 * The app's handler of the channel player's errors, in place of the player's own error dialog.
 */
interface ValvoroTVPlayerErrorHandler {
    fun handleError(errorId: ErrorId, individualErrorCode: String?)
}
