/*
 * Click event for an item identified by block id, position, row position and an optional image id.
 * All four fields take part in both equality and hashing.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent

class Top10ClickEvent(
    val blockId: Int,
    val pos: Int,
    val rowPos: Int,
    val imageId: Int?
): ScreenEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Top10ClickEvent) return false

        if (blockId != other.blockId) return false
        if (pos != other.pos) return false
        if (rowPos != other.rowPos) return false
        if (imageId != other.imageId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = blockId
        result = 31 * result + pos
        result = 31 * result + rowPos
        // A null imageId hashes as 0, so null and 0 give the same hash. Equals still tells them
        // apart, because the nullable Int comparison treats null as different from 0.
        result = 31 * result + (imageId ?: 0)
        return result
    }

    override fun toString(): String {
        return "Top10ClickEvent(blockId=$blockId, pos=$pos, rowPos=$rowPos, imageId=$imageId)"
    }


}
