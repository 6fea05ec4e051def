package ru.valvonex.client.screensimpl.searchcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.searchcatalog.events.RecommendsLongClickItemEvent

// Drops long clicks while a child profile is active.
class NonChildLongClickEvents(private val upstream: Flow<RecommendsLongClickItemEvent>, private val presenter: LiveSearchCatalogPresenter) : Flow<RecommendsLongClickItemEvent> {
    override suspend fun collect(collector: FlowCollector<RecommendsLongClickItemEvent>) {
        // The child check runs per event, so a profile switch applies from the next long click;
        // dropped clicks are not replayed.
        upstream.collect { event ->
            if (!presenter.mUserController.isActiveProfileChild()) {
                collector.emit(event)
            }
        }
    }
}
