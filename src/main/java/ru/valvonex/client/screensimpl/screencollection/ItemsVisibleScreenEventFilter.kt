package ru.valvonex.client.screensimpl.screencollection

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent

/**
 * Пропускает [ItemsVisibleScreenEvent] только когда у [CollectionScreenPresenter] есть mCollectionInfo.
 */
internal class ItemsVisibleScreenEventFilter(
    private val collector : FlowCollector<ItemsVisibleScreenEvent>,
    private val presenter : CollectionScreenPresenter
) : FlowCollector<ItemsVisibleScreenEvent> {

    /**
     * Only null is checked; dropped events are not buffered, so visibility reports sent before
     * mCollectionInfo is set are lost.
     */
    override suspend fun emit(value : ItemsVisibleScreenEvent) {
        // события до получения mCollectionInfo отбрасываются
        if (presenter.mCollectionInfo != null) collector.emit(value)
    }
}
