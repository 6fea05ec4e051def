/*
 * Filters upstream query states: each collect wraps the caller's collector in a new
 * FilterStateCollector, which forwards a state only when the screen's binding check returns true.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.screen.state.SearchQueryState

class FilterStateFlow(
    private val upstream: Flow<SearchQueryState>,
    private val screen: LiveSearchCatalogScreen
) : Flow<SearchQueryState> {

    override suspend fun collect(collector: FlowCollector<SearchQueryState>) {
        upstream.collect(FilterStateCollector(collector, screen))
    }
}
