package ru.valvonex.uikit.compose

import kotlinx.coroutines.flow.FlowCollector

/**
 * Реализация [FlowCollector], которая передаёт значение дальше,
 * только если [primaryFilter] от старой и новой позиции возвращает true.
 */
class DpadPositionFilterCollector<T>(
    private val downstream: FlowCollector<T>,
    private val primaryFilter: (DpadFocusedPosition, DpadFocusedPosition) -> Boolean,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Values must be DpadPositionsContainer; any other T makes this cast throw
        // ClassCastException.
        val container = value as DpadFocusController.DpadPositionsContainer
        val oldPosition = container.oldPosition
        val newPosition = container.newPosition

        // Pairs the filter rejects, or missing a position, are dropped with no signal downstream.
        if (oldPosition != null && newPosition != null && primaryFilter(oldPosition, newPosition)) {
            downstream.emit(value)
        }
    }
}
