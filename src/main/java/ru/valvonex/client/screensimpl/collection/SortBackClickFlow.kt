/*
 * Filters back-click events against the presenter's current sort model: each collection wraps the
 * downstream collector in a private collector that checks the model per event.
 */
package ru.valvonex.client.screensimpl.collection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screens.event.SortBackClickEvent

/** Passes back clicks on only while a sort model is selected. */
class SortBackClickFlow(private val upstream: Flow<SortBackClickEvent>, private val presenter: CollectionScreenPresenter) : Flow<SortBackClickEvent> {

    override suspend fun collect(collector: FlowCollector<SortBackClickEvent>) {
        upstream.collect(Collector(collector, presenter))
    }

    private class Collector(private val downstream: FlowCollector<SortBackClickEvent>, private val presenter: CollectionScreenPresenter) : FlowCollector<SortBackClickEvent> {
        override suspend fun emit(value: SortBackClickEvent) {
            // The field is read on every event, not once when collection starts, so clicks made
            // before any model is set are dropped for good rather than held.
            if (presenter.mCurrentSortModel != null) downstream.emit(value)
        }
    }
}
