/*
 * Pairs each confirmed sort event with the sort model it points to and emits the pair downstream.
 */
package ru.valvonex.client.screensimpl.collection

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.SortConfirmedEvent
import ru.valvonex.models.SortModel

internal class SortConfirmedFlowCollector(
    private val downstream: FlowCollector<Pair<SortConfirmedEvent, SortModel>>,
    private val presenter: CollectionScreenPresenter,
) : FlowCollector<SortConfirmedEvent> {

    override suspend fun emit(value: SortConfirmedEvent) {
        // Positions are one-based, so position 1 reads mData[0]. The lookup runs at emit time
        // against the repository's current data.
        downstream.emit(Pair(value, presenter.mSortRepository.mData[value.position - 1]))
    }
}
