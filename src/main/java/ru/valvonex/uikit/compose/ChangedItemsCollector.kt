package ru.valvonex.uikit.compose

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for processing [ChangedItems] and handling visibility events.
 *
 * This class processes the changes in visible items within a grid, either grouped by columns or not,
 * and notifies the appropriate event handlers when items become visible on the screen.
 *
 * @param columns Number of columns in the grid, or `null` if not applicable.
 * @param eventDelegate Function to notify about the visible range of items.
 */
internal class ChangedItemsCollector(
    private val columns: Int?,
    private val eventDelegate: (firstVisible: Int, lastVisible: Int) -> Unit
) : FlowCollector<ChangedItems> {

    override suspend fun emit(value: ChangedItems) {
        val firstElementIndex = value.firstVisible
        val lastElementIndex = value.lastVisible

        // A negative end means nothing passed the filter, so no event is sent.
        if (firstElementIndex >= 0 && lastElementIndex >= 0) {
            if (columns != null) {
                // Each index is treated as a row of columns items, and the last row is covered in
                // full. With columns=3, first=2 and last=4, the event spans 6 to 14.
                val firstRowIndex = columns * firstElementIndex
                val lastRowIndex = columns * (lastElementIndex + 1) - 1
                eventDelegate(firstRowIndex, lastRowIndex)
            } else {
                eventDelegate(firstElementIndex, lastElementIndex)
            }
        }
    }
}
