/*
 * Immutable ScreenEvent holding only a block id and row position, with equals, hashCode and
 * toString built from both.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent

public class CloudCollectionTotalClick(
    public val blockId: Int,
    public val rowPos: Int,
): ScreenEvent() {

    /**
     * Holds the same fields as CloudError, but the !is check keeps the two types from ever
     * comparing equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CloudCollectionTotalClick) return false
        if (blockId != other.blockId) return false
        if (rowPos != other.rowPos) return false
        return true
    }

    override fun hashCode(): Int {
        var result = blockId.hashCode()
        result = 31 * result + rowPos.hashCode()
        return result
    }

    override fun toString(): String {
        return "CloudCollectionTotalClick(blockId=$blockId, rowPos=$rowPos)"
    }
}
