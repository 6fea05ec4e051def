/*
 * Wraps an upstream flow of focus events so that collectors receive only those whose focus state
 * differs from the presenter's current one.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.searchcatalog.events.SearchQueryFocusEvent

class SearchQueryFocusChangeFilterFlow(
    private val upstream: Flow<SearchQueryFocusEvent>,
    private val presenter: SearchScreenPresenter
) : Flow<SearchQueryFocusEvent> {

    override suspend fun collect(collector: FlowCollector<SearchQueryFocusEvent>) {
        // A new filtering collector is built on each collect call, so every collection runs the
        // upstream again.
        upstream.collect(SearchQueryFocusChangeFilterCollector(collector, presenter))
    }
}
