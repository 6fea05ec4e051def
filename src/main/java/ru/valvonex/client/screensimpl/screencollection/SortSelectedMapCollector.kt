/*
 * Resolves each upstream value, cast to SortSelectedEvent, to the sort repository entry at its
 * position and emits only that model, dropping the event.
 */
package ru.valvonex.client.screensimpl.screencollection

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screens.event.SortSelectedEvent
import ru.valvonex.models.SortModel

class SortSelectedMapCollector<T>(
    private val downstream: FlowCollector<SortModel>,
    private val presenter: CollectionScreenPresenter
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val event = value as SortSelectedEvent
        // One-based: position 1 maps to mData[0].
        val item = presenter.mSortRepository.mData[event.position - 1]
        downstream.emit(item)
    }
}
