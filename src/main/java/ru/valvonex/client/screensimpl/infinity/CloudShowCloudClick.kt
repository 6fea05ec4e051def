/*
 * Immutable ScreenEvent holding a block id, row position and a fromCollection flag, with equality,
 * hash and text form taken from all three.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent

public class CloudShowCloudClick(
    public val blockId: Int,
    public val rowPos: Int,
    public val fromCollection: Boolean,
): ScreenEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CloudShowCloudClick) return false
        if (blockId != other.blockId) return false
        if (rowPos != other.rowPos) return false
        if (fromCollection != other.fromCollection) return false
        return true
    }

    override fun hashCode(): Int {
        var result = blockId.hashCode()
        result = 31 * result + rowPos.hashCode()
        // Boolean.hashCode is 1231 for true and 1237 for false, so for the same block and row the
        // flag alone shifts the hash by 6.
        result = 31 * result + fromCollection.hashCode()
        return result
    }

    override fun toString(): String {
        return "CloudShowCloudClick(blockId=$blockId, rowPos=$rowPos, fromCollection=$fromCollection)"
    }
}
