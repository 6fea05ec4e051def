/*
 * Event for one visible item in a row that also records whether the screen is wide. All three
 * fields take part in equality and hashing, so the same item in the same row produces unequal
 * events when isWideScreen differs.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.screen.state.SectionItemScreenState

class VisibleSingleItemEvent(
    val item: SectionItemScreenState,
    val rowPos: Int,
    val isWideScreen: Boolean,
) : ScreenEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VisibleSingleItemEvent) return false

        if (item != other.item) return false
        if (rowPos != other.rowPos) return false
        if (isWideScreen != other.isWideScreen) return false

        return true
    }

    override fun hashCode(): Int {
        var result = item.hashCode()
        result = 31 * result + rowPos
        // The Boolean's hash is 1231 for true and 1237 for false, so isWideScreen changes the
        // final value even when item and row match.
        result = 31 * result + isWideScreen.hashCode()
        return result
    }

    override fun toString(): String {
        return "VisibleSingleItemEvent(item=$item, rowPos=$rowPos, isWideScreen=$isWideScreen)"
    }
}
