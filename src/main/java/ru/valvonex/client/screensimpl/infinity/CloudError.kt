/*
 * Immutable ScreenEvent reporting a block id and row position, compared and hashed by those two
 * values.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent

public class CloudError(
    public val blockId: Int,
    public val rowPos: Int,
) : ScreenEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CloudError) return false
        if (blockId != other.blockId) return false
        if (rowPos != other.rowPos) return false
        return true
    }

    /**
     * Uses the same formula as AudioPromoButtonClickEvent, so equal values give equal hashes
     * across the two types; equals still tells them apart.
     */
    override fun hashCode(): Int {
        var result = blockId.hashCode()
        result = 31 * result + rowPos.hashCode()
        return result
    }

    override fun toString(): String {
        return "CloudError(blockId=$blockId, rowPos=$rowPos)"
    }
}
