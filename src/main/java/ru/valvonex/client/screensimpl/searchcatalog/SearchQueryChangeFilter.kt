package ru.valvonex.client.screensimpl.searchcatalog

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.searchcatalog.events.SearchQueryChangeEvent

/**
 * Passes on only the events whose text differs from the current input query.
 */
internal class SearchQueryChangeFilter(
    private val collector: FlowCollector<SearchQueryChangeEvent>,
    private val presenter: LiveSearchCatalogPresenter,
) : FlowCollector<SearchQueryChangeEvent> {

    override suspend fun emit(value: SearchQueryChangeEvent) {
        // Comparison uses ==, so an equal string from a different instance is still dropped.
        if (presenter.mInputQuery != value.text) {
            collector.emit(value)
        }
    }
}
