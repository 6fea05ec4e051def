/*
 * Immutable ScreenEvent holding a block id, row position and collection index, with value-based
 * equals, hashCode and toString over all three fields.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent

public class CloudCollectionClick(
    public val blockId: Int,
    public val rowPos: Int,
    public val collectionIndex: Int
): ScreenEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CloudCollectionClick) return false
        if (blockId != other.blockId) return false
        if (rowPos != other.rowPos) return false
        if (collectionIndex != other.collectionIndex) return false
        return true
    }

    override fun hashCode(): Int {
        // Field order matters to the result, e.g. (1, 2, 3) gives 31 * (31 * 1 + 2) + 3 = 1026,
        // while (1, 3, 2) gives 1057.
        var result = blockId.hashCode()
        result = 31 * result + rowPos.hashCode()
        result = 31 * result + collectionIndex.hashCode()
        return result
    }

    override fun toString(): String {
        return "CloudCollectionClick(blockId=$blockId, rowPos=$rowPos, collectionIndex=$collectionIndex)"
    }
}
