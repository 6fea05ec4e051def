/*
 * Immutable ScreenEvent with a block id and row position; it has the same fields as
 * FavouritesClick but never equals it, because equals requires this exact class.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent

public class GoToFavouritesClick(
    public val blockId: Int,
    public val rowPos: Int,
): ScreenEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoToFavouritesClick) return false
        if (blockId != other.blockId) return false
        if (rowPos != other.rowPos) return false
        return true
    }

    override fun hashCode(): Int {
        // rowPos 3 in block 1 gives 31 * 1 + 3 = 34.
        var result = blockId.hashCode()
        result = 31 * result + rowPos.hashCode()
        return result
    }

    override fun toString(): String {
        return "GoToFavouritesClick(blockId=$blockId, rowPos=$rowPos)"
    }
}
