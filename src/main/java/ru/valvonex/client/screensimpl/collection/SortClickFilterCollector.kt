/*
 * Forwards sort button clicks downstream unchanged and drops any that arrive while the presenter
 * has no current sort model. The check runs per event, so dropped clicks are lost, not queued.
 */
package ru.valvonex.client.screensimpl.collection

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.collection.event.SortButtonClickEvent

class SortClickFilterCollector<T> (
    private val collector: FlowCollector<SortButtonClickEvent>,
    private val presenter: CollectionScreenPresenter,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val event = value as SortButtonClickEvent
        // Pass sort clicks only when a sort model is set
        if (presenter.mCurrentSortModel != null) {
            collector.emit(event)
        }
    }
}
