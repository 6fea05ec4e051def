package ru.welsavia.channelone.tv1player.player.listeners

import ru.welsavia.channelone.tv1player.ui.VideoPlayer

/**
 * The app's listener of the channel player's state: the new state and the content it is in.
 */
interface OnStateChangedListener {
    fun onStateChanged(state: VideoPlayer.State, contentType: VideoPlayer.ContentType)
}
