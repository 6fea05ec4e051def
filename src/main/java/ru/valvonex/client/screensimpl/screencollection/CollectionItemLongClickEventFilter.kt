package ru.valvonex.client.screensimpl.screencollection

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.arch.event.CollectionItemLongClickEvent

/**
 * Не пропускает [CollectionItemLongClickEvent] от дочерних профилей.
 */
internal class CollectionItemLongClickEventFilter(
    private val collector : FlowCollector<CollectionItemLongClickEvent>,
    private val presenter : CollectionScreenPresenter
) : FlowCollector<CollectionItemLongClickEvent> {

    override suspend fun emit(value : CollectionItemLongClickEvent) {
        // Events from a child profile are discarded, not held back, and are never delivered after
        // a profile switch.
        if (presenter.mUserController.isActiveProfileChild().not()) collector.emit(value)
    }
}
