/*
 * Screen event holding a tapped index and the array of flow item queries it belongs to.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.flow.FlowScreenItemQuery

data class FlowCollectionMomentClickEvent(
    val itemIndex: Int,
    val items: Array<FlowScreenItemQuery>
) : ScreenEvent() {

    /**
     * Overridden because a data class compares array properties by reference, while here arrays
     * match element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlowCollectionMomentClickEvent) return false
        if (itemIndex != other.itemIndex) return false
        if (!items.contentEquals(other.items)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = itemIndex
        result = 31 * result + items.contentHashCode()
        return result
    }
}
