package ru.welsavia.channelone.tv1player.cast

/**
 * The app's listener of casting the stream to a Chromecast device.
 */
interface ChromeCastStreamListener {
    fun onStreamStart()

    fun onStreamStop()

    object Empty : ChromeCastStreamListener {
        override fun onStreamStart() = Unit
        override fun onStreamStop() = Unit
    }
}
