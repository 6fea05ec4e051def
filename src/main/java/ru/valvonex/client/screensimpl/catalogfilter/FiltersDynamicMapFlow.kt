/*
 * Adapts a DynamicFilter flow into a flow of screen states: every collection collects the source
 * again and passes each item through FiltersDynamicMapCollector into the given collector.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.filter.DynamicFilter
import ru.valvonex.models.screen.state.CatalogFilterScreenState

class FiltersDynamicMapFlow(
    private val sourceFlow: Flow<DynamicFilter>,
    private val presenter: CatalogFilterScreenPresenter
) : Flow<CatalogFilterScreenState> {
    override suspend fun collect(collector: FlowCollector<CatalogFilterScreenState>) {
        sourceFlow.collect(FiltersDynamicMapCollector(collector, presenter))
    }
}
