/*
 * Event describing a span of positions from fromPosition to toPosition. Two events are equal only
 * when both ends match, and the hash combines both ends in that order.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent

class InstantItemsVisibleEvent(val fromPosition: Int, val toPosition: Int) : ScreenEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstantItemsVisibleEvent) return false

        if (fromPosition != other.fromPosition) return false
        if (toPosition != other.toPosition) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fromPosition
        // Order matters here: (1, 2) hashes to 31*1+2 = 33, while (2, 1) gives 31*2+1 = 63, so
        // swapped bounds do not share a hash.
        result = 31 * result + toPosition
        return result
    }

    override fun toString(): String {
        return "InstantItemsVisibleEvent(fromPosition=$fromPosition, toPosition=$toPosition)"
    }
}
