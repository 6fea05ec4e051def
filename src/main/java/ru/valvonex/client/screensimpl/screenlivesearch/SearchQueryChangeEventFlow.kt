package ru.valvonex.client.screensimpl.screenlivesearch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.screenlivesearch.events.SearchQueryChangeEvent

/**
 * Each collect call gets its own SearchQueryChangeFilterCollector; only the presenter is shared
 * between collections.
 */
internal class SearchQueryChangeEventFlow(
    private val upstream: Flow<SearchQueryChangeEvent>,
    private val presenter: LiveSearchScreenPresenter,
) : Flow<SearchQueryChangeEvent> {
    override suspend fun collect(collector: FlowCollector<SearchQueryChangeEvent>) {
        upstream.collect(SearchQueryChangeFilterCollector(collector, presenter))
    }
}
