/*
 * Event for a block position with value equality. Two instances with the same blockPosition are
 * equal and hash alike. The hash is blockPosition's own hash.
 */
package ru.valvonex.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Блок долистал до конца
 */
class BlockScrollToEndEvent(val blockPosition: Int) : ScreenEvent() {
    override fun toString(): String {
        return "BlockScrollToEndEvent(blockPosition=$blockPosition)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlockScrollToEndEvent) return false
        return blockPosition == other.blockPosition
    }

    override fun hashCode(): Int {
        return blockPosition.hashCode()
    }
}
