/*
 * Immutable ScreenEvent holding a block id, a position, a row position and a nullable image id,
 * with equality, hash and text form over all four.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent

public class HydraClickEvent(
    public val blockId: Int,
    public val pos: Int,
    public val rowPos: Int,
    public val imageId: Int?,
) : ScreenEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HydraClickEvent) return false
        if (blockId != other.blockId) return false
        if (pos != other.pos) return false
        if (rowPos != other.rowPos) return false
        // A null imageId equals only another null imageId.
        if (imageId != other.imageId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = blockId.hashCode()
        result = 31 * result + pos.hashCode()
        result = 31 * result + rowPos.hashCode()
        // A null imageId adds 0, so it hashes like imageId 0, although equals still keeps the two
        // apart.
        result = 31 * result + (imageId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HydraClickEvent(blockId=$blockId, pos=$pos, rowPos=$rowPos, imageId=$imageId)"
    }
}
