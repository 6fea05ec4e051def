/*
 * Pairs each sort-confirmed event with the sort model at its position in the presenter's sort
 * repository and emits the pair downstream.
 */
package ru.valvonex.client.screensimpl.genres

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.SortConfirmedEvent
import ru.valvonex.models.SortModel

class ConfirmedSortPairFlow(private val upstream: Flow<SortConfirmedEvent>,
                            private val presenter: GenresScreenPresenter,
) : Flow<Pair<SortConfirmedEvent, SortModel>> {
    override suspend fun collect(collector: FlowCollector<Pair<SortConfirmedEvent, SortModel>>) {
        upstream.collect { event ->
            val model = presenter.mSortRepository.mData[event.position - 1]
            collector.emit(event to model)
        }
    }
}
