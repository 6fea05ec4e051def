/*
 * Wraps an upstream flow of focus events so that collectors receive only the events where the
 * search field gains focus.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.searchcatalog.events.SearchQueryFocusEvent

class SearchQueryFocusedFilterFlow(
    private val upstream: Flow<SearchQueryFocusEvent>
) : Flow<SearchQueryFocusEvent> {

    override suspend fun collect(collector: FlowCollector<SearchQueryFocusEvent>) {
        // Filtering is lazy: nothing runs until collect is called.
        upstream.collect(SearchQueryFocusedFilterCollector(collector))
    }
}
