/*
 * Casts each item of an untyped flow to a sort dropdown dismissal and forwards it only while the
 * presenter holds a current sort model.
 */
package ru.valvonex.client.screensimpl.screencollection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screens.event.SortDropdownDismissEvent

class SortDropdownDismissFlow(
    private val upstream: Flow<Any?>,
    private val presenter: CollectionScreenPresenter,
) : Flow<SortDropdownDismissEvent> {
    override suspend fun collect(collector: FlowCollector<SortDropdownDismissEvent>) {
        upstream.collect {
            val value = it as SortDropdownDismissEvent
            // The check runs per item, so dismissals that arrive while no model is set are
            // dropped.
            if (presenter.mCurrentSortModel != null) {
                collector.emit(value)
            }
        }
    }
}
