/*
 * Turns each swipe-delete button click into a one-element IntArray holding its position; for
 * example, position 3 emits [3].
 */
package ru.valvonex.client.screensimpl.history

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screens.event.UserlistSwipeDeleteButtonClickEvent

internal class SwipeDeletePositionFlowCollector(
        private val downstream: FlowCollector<IntArray>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null or any other type throws ClassCastException.
        intArrayOf((value as UserlistSwipeDeleteButtonClickEvent).position).let { positions ->
            downstream.emit(positions)
        }
    }
}
