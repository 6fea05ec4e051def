package ru.welsavia.channelone.tv1player.player.listeners

/**
 * The app's listener of the channel player's buffering stalls.
 */
interface OnBufferingPlayerListener {
    fun bufferingStart()

    fun bufferingEnd()
}
