/*
 * Converts each selected sort event into the matching sort model from the presenter's sort
 * repository and emits it downstream.
 */
package ru.valvonex.client.screensimpl.collection

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screens.event.SortSelectedEvent
import ru.valvonex.models.SortModel

internal class SortSelectedFlowCollector(
    private val downstream: FlowCollector<SortModel>,
    private val presenter: CollectionScreenPresenter,
) : FlowCollector<SortSelectedEvent> {

    /**
     * The lookup runs at emit time against current data. Positions are one-based, so position 1
     * reads mData[0].
     */
    override suspend fun emit(value: SortSelectedEvent) {
        downstream.emit(
            value = presenter.mSortRepository.mData[value.position - 1]
        )
    }
}
