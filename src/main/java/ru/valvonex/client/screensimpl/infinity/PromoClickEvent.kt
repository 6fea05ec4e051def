/*
 * Promo click event identified by block id and row position. Both fields must match for equality,
 * and the hash mixes them in that order.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent

class PromoClickEvent(
    val blockId: Int,
    val rowPos: Int,
) : ScreenEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromoClickEvent) return false

        if (blockId != other.blockId) return false
        if (rowPos != other.rowPos) return false

        return true
    }

    override fun hashCode(): Int {
        var result = blockId
        // For blockId 2 and rowPos 5 the hash is 31*2+5 = 67. Large values wrap around silently on
        // Int overflow.
        result = 31 * result + rowPos
        return result
    }

    override fun toString(): String {
        return "PromoClickEvent(blockId=$blockId, rowPos=$rowPos)"
    }
}
