package ru.valvonex.client.live

/**
 * Buffering state listener for live playback
 */
interface LiveBufferingListener {
    /**
     * Paired with onPlay, which marks playback resuming after buffering.
     */
    fun onBufferingStarted()

    fun onPlay()
}
