/*
 * Filters an upstream flow of focus events so that collectors receive only the events that differ
 * from the focus state held by the presenter.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.screenlivesearch.events.SearchQueryFocusEvent

internal class SearchQueryFocusChangeFlow(
    private val upstream: Flow<SearchQueryFocusEvent>,
    private val presenter: LiveSearchScreenPresenter,
) : Flow<SearchQueryFocusEvent> {
    override suspend fun collect(collector: FlowCollector<SearchQueryFocusEvent>) {
        // The presenter's state is read at each event rather than captured once.
        upstream.collect(SearchQueryFocusChangeCollector(collector, presenter))
    }
}
