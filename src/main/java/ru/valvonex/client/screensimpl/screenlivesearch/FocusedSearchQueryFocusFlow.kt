/*
 * Filters an upstream flow of focus events so that collectors receive only the events whose
 * focused flag is true.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.screenlivesearch.events.SearchQueryFocusEvent

internal class FocusedSearchQueryFocusFlow(
    private val upstream: Flow<SearchQueryFocusEvent>,
) : Flow<SearchQueryFocusEvent> {
    override suspend fun collect(collector: FlowCollector<SearchQueryFocusEvent>) {
        // Each collection wraps its own collector in a new filter.
        upstream.collect(FocusedSearchQueryFocusCollector(collector))
    }
}
