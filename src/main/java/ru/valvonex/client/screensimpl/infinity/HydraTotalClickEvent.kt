/*
 * Immutable ScreenEvent holding a block id, row position, nullable title text and nullable item
 * position, with equality, hash and text form over all four.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent

public class HydraTotalClickEvent(
    public val blockId: Int,
    public val rowPos: Int,
    public val uiTitle: String?,
    public val itemPos: Int?,
) : ScreenEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HydraTotalClickEvent) return false
        if (blockId != other.blockId) return false
        if (rowPos != other.rowPos) return false
        // Titles compare by string content, not by reference, so two separately built strings with
        // the same text match.
        if (uiTitle != other.uiTitle) return false
        if (itemPos != other.itemPos) return false
        return true
    }

    override fun hashCode(): Int {
        var result = blockId.hashCode()
        result = 31 * result + rowPos.hashCode()
        // A null uiTitle adds 0 to the hash, and toString prints it as the word null.
        result = 31 * result + (uiTitle?.hashCode() ?: 0)
        result = 31 * result + (itemPos?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HydraTotalClickEvent(blockId=$blockId, rowPos=$rowPos, uiTitle=$uiTitle, itemPos=$itemPos)"
    }
}
