package ru.valvonex.client.screensimpl.collection

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.arch.event.CollectionItemLongClickEvent

class LongClickFilterCollector<T> (
    private val collector: FlowCollector<CollectionItemLongClickEvent>,
    private val presenter: CollectionScreenPresenter,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a CollectionItemLongClickEvent throws here. The child check runs for
        // each event, not once at collect.
        val event = value as CollectionItemLongClickEvent
        // Long clicks pass only when the active profile is not a child one
        if (!presenter.mUserController.isActiveProfileChild) {
            collector.emit(event)
        }
    }
}
