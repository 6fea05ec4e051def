/*
 * Forwards each emitted event to the downstream collector only while the event reports isFocused
 * as true.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.screenlivesearch.events.SearchQueryChangeEvent

internal class FocusedSearchQueryChangeCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every value must be a SearchQueryChangeEvent, or this cast throws.
        if ((value as SearchQueryChangeEvent).isFocused) {
            downstream.emit(value)
        }
    }
}
