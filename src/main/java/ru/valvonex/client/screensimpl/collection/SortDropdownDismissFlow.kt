/*
 * Filters dropdown-dismiss events by the presenter's current sort model. Every collect call wraps
 * the downstream collector in a private collector that decides per event whether to forward it.
 */
package ru.valvonex.client.screensimpl.collection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screens.event.SortDropdownDismissEvent

/** Passes dropdown dismissals on only while a sort model is selected. */
class SortDropdownDismissFlow(private val upstream: Flow<SortDropdownDismissEvent>, private val presenter: CollectionScreenPresenter) : Flow<SortDropdownDismissEvent> {

    override suspend fun collect(collector: FlowCollector<SortDropdownDismissEvent>) {
        upstream.collect(Collector(collector, presenter))
    }

    private class Collector(private val downstream: FlowCollector<SortDropdownDismissEvent>, private val presenter: CollectionScreenPresenter) : FlowCollector<SortDropdownDismissEvent> {
        override suspend fun emit(value: SortDropdownDismissEvent) {
            // The model is read when each dismissal arrives, so dismissals emitted before a model
            // exists are lost, not replayed once one is set.
            if (presenter.mCurrentSortModel != null) downstream.emit(value)
        }
    }
}
