/*
 * Forwards item visibility events downstream unchanged and drops any that arrive while the
 * presenter's collection info is null. The check runs per event, so early events are lost, not
 * queued.
 */
package ru.valvonex.client.screensimpl.collection

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent

class VisibleItemsFilterCollector<T>(
    private val collector: FlowCollector<ItemsVisibleScreenEvent>,
    private val presenter: CollectionScreenPresenter,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val event = value as ItemsVisibleScreenEvent
        // Pass visibility events only once the collection info is loaded
        if (presenter.mCollectionInfo != null) {
            collector.emit(event)
        }
    }
}
