package ru.welsavia.channelone.tv1player.player

/**
 * Values read for playback statistics. All are read-only, so reporting code cannot change player
 * state through this interface.
 */
internal interface StatisticMethods {

    /**
     * Returns ID of the video.
     */
    val videoId: Int

    /**
     * Returns format of video which is currently playing.
     */
    val playingVideoFormat: String?

    /**
     * Returns inner bitrate value.
     */
    val bitrate: Int

    val summaryWatchTime: Int

    /**
     * Returns time from the moment 'play' was clicked
     */
    val timeFromStartWatching: Int

    /**
     * Returns current available bandwidth
     */
    val currentBandwidth: Long
}
