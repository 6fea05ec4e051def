/*
 * Serializable pair of a player window index and a position in milliseconds, where -1 in either
 * field marks an empty position.
 */
package ru.welsavia.channelone.tv1player.util

import java.io.Serializable

class PlaybackPosition(
    val windowIndex: Int,
    val positionMs: Long
) : Serializable {

    val isEmpty get() = positionMs == -1L || windowIndex == -1

    override fun toString(): String {
        return "PlaybackPosition{" +
                "windowIndex=" + windowIndex +
                ", positionMs=" + positionMs +
                '}'
    }

    companion object {
        /**
         * A new instance is built on each access.
         */
        val emptyPlaybackPosition: PlaybackPosition
            get() = PlaybackPosition(-1, -1L)
    }
}
