/*
 * Contract for storing, reading and clearing one catch-up playback position.
 */
package ru.welsavia.channelone.tv1player.player

interface CatchUpPositionManager {
    fun set(position: Long)

    fun get(): Long?

    fun clear()
}
