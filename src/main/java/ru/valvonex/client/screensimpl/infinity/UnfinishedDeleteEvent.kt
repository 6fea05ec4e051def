/*
 * Delete event with the same three coordinates as the click event: block id, position and row
 * position, compared and hashed field by field. Because it is a separate type, it never equals an
 * UnfinishedClickEvent with the same values.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent

class UnfinishedDeleteEvent(
    val blockId: Int,
    val pos: Int,
    val rowPos: Int,
) : ScreenEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnfinishedDeleteEvent) return false

        if (blockId != other.blockId) return false
        if (pos != other.pos) return false
        if (rowPos != other.rowPos) return false

        return true
    }

    override fun hashCode(): Int {
        var result = blockId
        result = 31 * result + pos
        result = 31 * result + rowPos
        return result
    }

    override fun toString(): String {
        return "UnfinishedDeleteEvent(blockId=$blockId, pos=$pos, rowPos=$rowPos)"
    }
}
