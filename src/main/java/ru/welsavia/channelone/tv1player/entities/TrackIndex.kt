/*
 * Group and track position plus bitrate; -1 marks an index not found.
 */
package ru.welsavia.channelone.tv1player.entities

import kotlin.math.ceil

class TrackIndex(
    var groupIndex: Int,
    var trackIndex: Int,
    var bitrate: Long
) {

    /**
     * Divides bitrate by 1024 and rounds up, so 1500 gives 2.
     */
    val bitrateKbs: Int
        get() = ceil(bitrate / 1024.0).toInt()

    val isGroupFound: Boolean
        get() = groupIndex != NOT_FOUND

    val isTrackFound: Boolean
        get() = trackIndex != NOT_FOUND

    companion object {
        private const val NOT_FOUND = -1
    }
}
