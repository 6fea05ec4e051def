/*
 * Click event locating an item by block id, position and row position. All three must match for
 * two events to be equal.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent

class UnfinishedClickEvent(
    val blockId: Int,
    val pos: Int,
    val rowPos: Int,
) : ScreenEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnfinishedClickEvent) return false

        if (blockId != other.blockId) return false
        if (pos != other.pos) return false
        if (rowPos != other.rowPos) return false

        return true
    }

    override fun hashCode(): Int {
        var result = blockId
        result = 31 * result + pos
        // For blockId 1, pos 2 and rowPos 3 the hash is 31*(31*1+2)+3 = 1026.
        result = 31 * result + rowPos
        return result
    }

    override fun toString(): String {
        return "UnfinishedClickEvent(blockId=$blockId, pos=$pos, rowPos=$rowPos)"
    }
}
