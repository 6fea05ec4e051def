/*
 * Pairs each confirmed-sort event with the sort repository entry it points at, then emits the pair
 * downstream.
 */
package ru.valvonex.client.screensimpl.screencollection

import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.SortConfirmedEvent
import ru.valvonex.models.SortModel

class SortConfirmedMapCollector<T>(
    private val downstream: FlowCollector<Pair<SortConfirmedEvent, SortModel>>,
    private val presenter: CollectionScreenPresenter
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a SortConfirmedEvent fails this cast.
        val event = value as SortConfirmedEvent
        // Positions are one-based: position 1 reads mData[0].
        val item = presenter.mSortRepository.mData[event.position - 1]
        val pair = event to item
        downstream.emit(pair)
    }
}
