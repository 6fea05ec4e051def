package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.player.model.WarningId

/**
 * Handles the channel player's warnings (a loading timeout shows a retry dialog).
 */
interface ValvoroTVPlayerWarningHandler {
    fun handleWarning(warningId: WarningId)
}
