/*
 * Click event on a quick-link filter item, compared by value, so two events with the same position
 * and block position are equal.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent

class QuickLinkFiltersItemClickEvent(val position: Int, val blockPosition: Int) : ScreenEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuickLinkFiltersItemClickEvent) return false

        return (position == other.position) && (blockPosition == other.blockPosition)
    }

    override fun hashCode(): Int {
        // Int.hashCode() is the value itself, so position 2 in block 3 hashes to 65, and equal
        // events get equal hashes.
        return 31 * position.hashCode() + blockPosition.hashCode()
    }

    override fun toString(): String {
        return "QuickLinkFiltersItemClickEvent(position=$position, blockPosition=$blockPosition)"
    }
}
