/*
 * Immutable ScreenEvent with a block id and row position, compared, hashed and printed by both
 * values.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent

public class FavouritesClick(
    public val blockId: Int,
    public val rowPos: Int,
): ScreenEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FavouritesClick) return false
        if (blockId != other.blockId) return false
        if (rowPos != other.rowPos) return false
        return true
    }

    override fun hashCode(): Int {
        // blockId 0 with rowPos 0 hashes to 0, the same as every other two-Int event in this
        // package with those values.
        var result = blockId.hashCode()
        result = 31 * result + rowPos.hashCode()
        return result
    }

    override fun toString(): String {
        return "FavouritesClick(blockId=$blockId, rowPos=$rowPos)"
    }
}
