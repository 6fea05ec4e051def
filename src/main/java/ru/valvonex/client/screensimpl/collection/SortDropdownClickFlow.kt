/*
 * Filters dropdown-click events by the presenter's current sort model. A private collector,
 * created anew for each collect call, checks the model per event and forwards to the downstream
 * collector.
 */
package ru.valvonex.client.screensimpl.collection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screens.event.SortDropdownClickEvent

/** Passes dropdown clicks on only while a sort model is selected. */
class SortDropdownClickFlow(private val upstream: Flow<SortDropdownClickEvent>, private val presenter: CollectionScreenPresenter) : Flow<SortDropdownClickEvent> {

    override suspend fun collect(collector: FlowCollector<SortDropdownClickEvent>) {
        upstream.collect(Collector(collector, presenter))
    }

    private class Collector(private val downstream: FlowCollector<SortDropdownClickEvent>, private val presenter: CollectionScreenPresenter) : FlowCollector<SortDropdownClickEvent> {
        override suspend fun emit(value: SortDropdownClickEvent) {
            // The null check runs at each emission, so a click arriving before the presenter sets
            // a model is discarded, not buffered for later.
            if (presenter.mCurrentSortModel != null) downstream.emit(value)
        }
    }
}
