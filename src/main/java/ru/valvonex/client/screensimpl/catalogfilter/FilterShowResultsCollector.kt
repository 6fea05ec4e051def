package ru.valvonex.client.screensimpl.catalogfilter

import kotlinx.coroutines.flow.FlowCollector

class FilterShowResultsCollector<T>(private val collector: FlowCollector<T>,
    private val presenter: CatalogFilterScreenPresenter) : FlowCollector<T> {

    // Clicks that arrive while data is still loading are dropped
    override suspend fun emit(value: T) {
        // Checked on every emit, so clicks pass again as soon as loading ends.
        if (!presenter.mIsLoading) {
            collector.emit(value)
        }
    }
}
