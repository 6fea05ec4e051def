/*
 * Screen event that requests a jump to an absolute playback position in whole seconds. The
 * position defaults to 0.
 */
package ru.valvonex.client.screensimpl.player

import ru.valvonex.client.arch.event.ScreenEvent

class SeekToEvent(val seekToPositionSeconds: Int = 0): ScreenEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeekToEvent) return false

        // Equality compares positions, so two separate requests for second 90 compare equal.
        return seekToPositionSeconds == other.seekToPositionSeconds
    }

    override fun hashCode(): Int {
        return seekToPositionSeconds.hashCode()
    }

    override fun toString(): String {
        return "SeekToEvent(seekToPositionSeconds=$seekToPositionSeconds)"
    }
}
