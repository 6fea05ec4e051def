/*
 * Screen event that reports a smoke warning's display state. It carries the seconds still to show
 * and whether the warning has been fully shown.
 */
package ru.valvonex.client.screensimpl.player

import ru.valvonex.client.arch.event.ScreenEvent

class SmokeWarningShownEvent(
        val remainingSecondsToShow: Int = 0,
        val isFullyShown: Boolean = false,
): ScreenEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmokeWarningShownEvent) return false

        // Both fields must match for two events to be equal.
        if (remainingSecondsToShow != other.remainingSecondsToShow) return false
        if (isFullyShown != other.isFullyShown) return false

        return true
    }

    override fun hashCode(): Int {
        // Both fields are combined with the multiplier 31. For 5 seconds and fully shown, the hash
        // is 31*5 + 1231 = 1386, since true hashes to 1231.
        var result = remainingSecondsToShow.hashCode()
        result = 31 * result + isFullyShown.hashCode()
        return result
    }

    override fun toString(): String {
        return "SmokeWarningShownEvent(remainingSecondsToShow=$remainingSecondsToShow, isFullyShown=$isFullyShown)"
    }
}
