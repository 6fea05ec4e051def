/*
 * Filters sort models against the presenter's current one, per collect call, through a private
 * collector that forwards only differing models.
 */
package ru.valvonex.client.screensimpl.collection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.SortModel

/** Passes a sort model on only if it differs from the current one. */
class SortModelChangeFlow(private val upstream: Flow<SortModel>, private val presenter: CollectionScreenPresenter) : Flow<SortModel> {

    override suspend fun collect(collector: FlowCollector<SortModel>) {
        upstream.collect(Collector(collector, presenter))
    }

    private class Collector(private val downstream: FlowCollector<SortModel>, private val presenter: CollectionScreenPresenter) : FlowCollector<SortModel> {
        override suspend fun emit(event: SortModel) {
            // Until a model is selected, any incoming model passes, since a non-null SortModel
            // never equals null. A repeat equal to the current one stops here.
            if (presenter.mCurrentSortModel != event) downstream.emit(event)
        }
    }
}
