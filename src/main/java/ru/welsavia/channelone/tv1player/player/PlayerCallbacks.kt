/*
 * Declares the events a player reports to its host: errors, time and buffering progress,
 * preparing, start, pause, resume and stop, seeking, mute, subtitle changes and timeline updates.
 * Empty is a stateless implementation that does nothing, so it can be passed wherever a
 * PlayerCallbacks is required but no host reacts.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.entities.Subtitle

interface PlayerCallbacks {
    fun onError(ex: Exception)

    fun updateTimeInfo(duration: Int, currentPosition: Int)

    fun updateBufferingInfo(bufferedPosition: Int)

    fun onStarted()

    fun onPrepared()

    fun onPreparing()

    fun onPause()

    fun onResume()

    fun onStop()

    fun onSeekComplete()

    fun onStartSeek()
    fun onMute(mute: Boolean)

    fun onSubtitlesChanged(subtitle: Subtitle?)

    fun onSubtitlesReceived(subtitlesAvailable: Boolean)

    fun onTimeLineChanged(visibleTime: Long)

    /**
     * All fifteen overrides return Unit, so every event sent here is discarded.
     */
    object Empty : PlayerCallbacks {
        override fun onError(ex: Exception) = Unit
        override fun updateTimeInfo(duration: Int, currentPosition: Int) = Unit
        override fun updateBufferingInfo(bufferedPosition: Int) = Unit
        override fun onStarted() = Unit
        override fun onPrepared() = Unit
        override fun onPreparing() = Unit
        override fun onPause() = Unit
        override fun onResume() = Unit
        override fun onStop() = Unit
        override fun onSeekComplete() = Unit
        override fun onStartSeek() = Unit
        override fun onMute(mute: Boolean) = Unit
        override fun onSubtitlesChanged(subtitle: Subtitle?) = Unit
        override fun onSubtitlesReceived(subtitlesAvailable: Boolean) = Unit
        override fun onTimeLineChanged(visibleTime: Long) = Unit
    }
}
