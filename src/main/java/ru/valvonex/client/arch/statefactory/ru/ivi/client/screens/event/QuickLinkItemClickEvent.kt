/*
 * Click event on a quick-link item, with value equality over position and block position and a
 * readable toString.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent

class QuickLinkItemClickEvent(val position: Int, val blockPosition: Int) : ScreenEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuickLinkItemClickEvent) return false

        return (position == other.position) && (blockPosition == other.blockPosition)
    }

    override fun hashCode(): Int {
        // Gives 31 * position + blockPosition, wrapping on overflow; position 1 in block 4 gives
        // 35.
        var result = position
        result = 31 * result + blockPosition
        return result
    }

    override fun toString(): String {
        return "QuickLinkItemClickEvent(position=$position, blockPosition=$blockPosition)"
    }
}
