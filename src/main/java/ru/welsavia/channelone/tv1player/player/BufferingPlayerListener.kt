package ru.welsavia.channelone.tv1player.player

/**
 * Buffering of the channel player: the first one after a stream starts (initBuffering...) and the
 * later stalls.
 */
interface BufferingPlayerListener {
    fun initBufferingStart()

    fun initBufferingEnd()

    fun bufferingStart()

    fun bufferingEnd()

    object Empty : BufferingPlayerListener {
        override fun initBufferingStart() = Unit
        override fun initBufferingEnd() = Unit
        override fun bufferingStart() = Unit
        override fun bufferingEnd() = Unit
    }
}
