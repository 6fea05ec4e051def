/*
 * Player state as either Empty or a change carrying a VideoPlayer content type.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.ui.VideoPlayer

sealed interface PlayerState {
    object Empty : PlayerState

    data class PlayerStateChanged(val contentType: VideoPlayer.ContentType) : PlayerState
}
