/*
 * Immutable ScreenEvent holding a block id and a row position, equal and hash-equal to any other
 * instance with the same two values.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent

public class AudioPromoButtonClickEvent(
    public val blockId: Int,
    public val rowPos: Int,
): ScreenEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioPromoButtonClickEvent) return false
        if (blockId != other.blockId) return false
        if (rowPos != other.rowPos) return false
        return true
    }

    override fun hashCode(): Int {
        // Int.hashCode is the value itself, so blockId 5 and rowPos 2 give 31 * 5 + 2 = 157.
        var result = blockId.hashCode()
        result = 31 * result + rowPos.hashCode()
        return result
    }

    override fun toString(): String {
        return "AudioPromoButtonClickEvent(blockId=$blockId, rowPos=$rowPos)"
    }
}
