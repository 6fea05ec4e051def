/*
 * Wraps a stream of show-results clicks so that each collector gets them through
 * FilterShowResultsCollector, which drops clicks while the presenter is loading.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.catalogfilter.events.ShowResultsClickEvent

class FilterShowResultsFlow(private val sourceFlow: Flow<ShowResultsClickEvent>,
    private val presenter: CatalogFilterScreenPresenter) : Flow<ShowResultsClickEvent> {

    override suspend fun collect(collector: FlowCollector<ShowResultsClickEvent>) {
        sourceFlow.collect(FilterShowResultsCollector(collector, presenter))
    }
}
