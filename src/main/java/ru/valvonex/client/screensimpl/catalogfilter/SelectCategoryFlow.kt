/*
 * Wraps an upstream flow of category selections so that every value is routed through
 * SelectCategoryCollector, which checks the presenter's loading flag for each event.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.catalogfilter.events.SelectCategoryEvent

class SelectCategoryFlow(
    private val flow: Flow<SelectCategoryEvent>,
    private val presenter: CatalogFilterScreenPresenter
) : Flow<SelectCategoryEvent> {

    /**
     * Each collect call wraps the given collector in a new SelectCategoryCollector, and the
     * upstream starts only when this runs.
     */
    override suspend fun collect(collector: FlowCollector<SelectCategoryEvent>) {
        flow.collect(
            SelectCategoryCollector(
                collector = collector,
                presenter = presenter
            )
        )
    }

}
