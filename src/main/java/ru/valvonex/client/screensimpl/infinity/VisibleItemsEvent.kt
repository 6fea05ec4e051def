/*
 * Event reporting which items of an InfinityBlockState are visible in a given row, with the items
 * kept alongside a list of positions. Equality compares both lists element by element, then the
 * parent block and the row position.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.models.screen.state.infinity.InfinityBlockState

data class VisibleItemsEvent(
    val items: List<SectionItemScreenState>,
    val itemsPositions: List<Int>,
    val parentBlock: InfinityBlockState,
    val rowPos: Int,
) : ScreenEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VisibleItemsEvent) return false

        if (items != other.items) return false
        if (itemsPositions != other.itemsPositions) return false
        if (parentBlock != other.parentBlock) return false
        if (rowPos != other.rowPos) return false

        return true
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + itemsPositions.hashCode()
        // Only the parent block's id enters the hash, not its full hash. Lists hash by their
        // contents, so an empty items list or an empty positions list each adds the empty-list
        // hash of 1.
        result = 31 * result + parentBlock.id
        result = 31 * result + rowPos
        return result
    }

    override fun toString(): String {
        return "VisibleItemsEvent(items=$items, itemsPositions=$itemsPositions, parentBlock=$parentBlock, rowPos=$rowPos)"
    }
}
