/*
 * Filters upstream query states through a QueryStateFilterCollector made on each collect, so a
 * state reaches the caller only when the screen's QueryStateCheck yields true.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.screen.state.SearchQueryState

class QueryStateFilterFlow(
    private val upstream: Flow<SearchQueryState>,
    private val screen: LiveSearchCatalogScreen
) : Flow<SearchQueryState> {

    override suspend fun collect(collector: FlowCollector<SearchQueryState>) {
        // A null or false check result drops the state.
        upstream.collect(QueryStateFilterCollector(collector, screen))
    }
}
