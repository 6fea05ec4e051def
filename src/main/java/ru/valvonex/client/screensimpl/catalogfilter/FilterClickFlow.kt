/*
 * Wraps an upstream flow of filter clicks so that every value is routed through
 * FilterClickCollector, which checks the presenter's loading flag for each event.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.catalogfilter.events.FilterClickEvent

class FilterClickFlow(
    private val flow: Flow<FilterClickEvent>,
    private val presenter: CatalogFilterScreenPresenter
) : Flow<FilterClickEvent> {

    /**
     * Each collect call wraps the given collector in a new FilterClickCollector, and the upstream
     * starts only when this runs.
     */
    override suspend fun collect(collector: FlowCollector<FilterClickEvent>) {
        flow.collect(
            FilterClickCollector(
                collector = collector,
                presenter = presenter
            )
        )
    }

}
