/*
 * Passes a filter click to the downstream collector only while the presenter's mIsLoading is
 * false; clicks that arrive during loading are dropped, not queued.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.catalogfilter.events.FilterClickEvent

class FilterClickCollector<T>(
    private val collector: FlowCollector<T>,
    private val presenter: CatalogFilterScreenPresenter
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any value that is not a FilterClickEvent throws ClassCastException here.
        value as FilterClickEvent

        if (presenter.mIsLoading.not()) {
            collector.emit(value)
        }
    }

}
