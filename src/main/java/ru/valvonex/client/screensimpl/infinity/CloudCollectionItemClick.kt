/*
 * Immutable ScreenEvent with a block id, row position and item position; two instances are equal
 * only when all three values match, and their hash and text form come from the same fields.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent

public class CloudCollectionItemClick(
    public val blockId: Int,
    public val rowPos: Int,
    public val itemPos: Int,
): ScreenEvent() {

    /**
     * Instances of any other event class are never equal to this one, even when they hold
     * identical values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CloudCollectionItemClick) return false
        if (blockId != other.blockId) return false
        if (rowPos != other.rowPos) return false
        if (itemPos != other.itemPos) return false
        return true
    }

    override fun hashCode(): Int {
        var result = blockId.hashCode()
        result = 31 * result + rowPos.hashCode()
        result = 31 * result + itemPos.hashCode()
        return result
    }

    override fun toString(): String {
        return "CloudCollectionItemClick(blockId=$blockId, rowPos=$rowPos, itemPos=$itemPos)"
    }
}
