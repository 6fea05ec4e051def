/*
 * Screen event that reports how many seconds the watermark still has to be shown. The count
 * defaults to 0.
 */
package ru.valvonex.client.screensimpl.player

import ru.valvonex.client.arch.event.ScreenEvent

class WatermarkShownEvent(val remainingSecondsToShow: Int = 0): ScreenEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WatermarkShownEvent) return false

        // Equality and hash depend on the remaining seconds alone, so events with the same count
        // behave as the same key in hashed collections.
        return remainingSecondsToShow == other.remainingSecondsToShow
    }

    override fun hashCode(): Int {
        return remainingSecondsToShow.hashCode()
    }

    override fun toString(): String {
        return "WatermarkShownEvent(remainingSecondsToShow=$remainingSecondsToShow)"
    }
}
