package ru.valvonex.client.screensimpl.screencollection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent

/**
 * Пропускает [ItemsVisibleScreenEvent] только когда у [CollectionScreenPresenter] есть mCollectionInfo.
 * @see [ItemsVisibleScreenEventFilter]
 */
internal class ItemsVisibleScreenEventFlow(
    private val source : Flow<ItemsVisibleScreenEvent>,
    private val presenter : CollectionScreenPresenter
) : Flow<ItemsVisibleScreenEvent> {

    /**
     * mCollectionInfo is read per event, so events start passing as soon as it is set, with no
     * need to resubscribe.
     */
    override suspend fun collect(collector : FlowCollector<ItemsVisibleScreenEvent>) {
        source.collect(ItemsVisibleScreenEventFilter(collector, presenter))
    }
}
