/*
 * Passes a category selection to the downstream collector only while the presenter's mIsLoading is
 * false; selections that arrive during loading are dropped, not queued.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.catalogfilter.events.SelectCategoryEvent

class SelectCategoryCollector<T>(
    private val collector: FlowCollector<T>,
    private val presenter: CatalogFilterScreenPresenter
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any value that is not a SelectCategoryEvent throws ClassCastException here.
        value as SelectCategoryEvent

        if (presenter.mIsLoading.not()) {
            collector.emit(value)
        }
    }

}
