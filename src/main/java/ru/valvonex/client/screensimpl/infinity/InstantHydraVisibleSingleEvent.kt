/*
 * Event carrying a single row position. Equality and hashing depend on rowPos alone, so two
 * instances for the same row compare equal.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent

class InstantHydraVisibleSingleEvent(val rowPos: Int) : ScreenEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstantHydraVisibleSingleEvent) return false

        if (rowPos != other.rowPos) return false

        return true
    }

    override fun hashCode(): Int {
        // Returning rowPos directly keeps equal events hashing alike: rowPos 4 hashes to 4.
        return rowPos
    }

    override fun toString(): String {
        return "InstantHydraVisibleSingleEvent(rowPos=$rowPos)"
    }
}
