/*
 * Forwards each emitted value downstream only if, read as a SearchQueryFocusEvent, its focused
 * flag is true.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.screenlivesearch.events.SearchQueryFocusEvent

internal class FocusedSearchQueryFocusCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Events whose focused flag is false are dropped without any signal.
        if ((value as SearchQueryFocusEvent).focused) {
            downstream.emit(value)
        }
    }
}
