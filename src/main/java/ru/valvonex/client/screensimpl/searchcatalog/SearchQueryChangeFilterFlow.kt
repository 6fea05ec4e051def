/*
 * Wraps an upstream flow of search query events so that each collection routes them through a new
 * SearchQueryChangeFilter, which forwards only events whose text differs from the presenter's
 * current input query.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.searchcatalog.events.SearchQueryChangeEvent

internal class SearchQueryChangeFilterFlow(
    private val upstream: Flow<SearchQueryChangeEvent>,
    private val presenter: LiveSearchCatalogPresenter,
) : Flow<SearchQueryChangeEvent> {

    override suspend fun collect(collector: FlowCollector<SearchQueryChangeEvent>) {
        upstream.collect(
            SearchQueryChangeFilter(
                collector = collector,
                presenter = presenter
            )
        )
    }
}
