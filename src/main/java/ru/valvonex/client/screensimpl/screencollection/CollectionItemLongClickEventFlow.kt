package ru.valvonex.client.screensimpl.screencollection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.arch.event.CollectionItemLongClickEvent

/**
 * Не пропускает [CollectionItemLongClickEvent] от дочерних профилей.
 * @see [CollectionItemLongClickEventFilter]
 */
internal class CollectionItemLongClickEventFlow(
    private val source : Flow<CollectionItemLongClickEvent>,
    private val presenter : CollectionScreenPresenter
) : Flow<CollectionItemLongClickEvent> {

    /**
     * The child-profile check runs on every event, so a profile switch during collection takes
     * effect at once.
     */
    override suspend fun collect(collector : FlowCollector<CollectionItemLongClickEvent>) {
        source.collect(CollectionItemLongClickEventFilter(collector, presenter))
    }
}
