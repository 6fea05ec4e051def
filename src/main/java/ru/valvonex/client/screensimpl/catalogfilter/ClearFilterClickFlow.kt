/*
 * Wraps an upstream flow of clear-filter clicks so that every value is routed through
 * ClearFilterClickCollector, which checks the presenter's loading flag for each event.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.catalogfilter.events.ClearFilterClickEvent

class ClearFilterClickFlow(
    private val flow: Flow<ClearFilterClickEvent>,
    private val presenter: CatalogFilterScreenPresenter
) : Flow<ClearFilterClickEvent> {

    /**
     * Each collect call wraps the given collector in a new ClearFilterClickCollector, and the
     * upstream starts only when this runs.
     */
    override suspend fun collect(collector: FlowCollector<ClearFilterClickEvent>) {
        flow.collect(
            ClearFilterClickCollector(
                collector = collector,
                presenter = presenter
            )
        )
    }

}
