/*
 * Maps each sort-selected event to the sort model it points at in the presenter's sort repository.
 */
package ru.valvonex.client.screensimpl.genres

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import ru.valvonex.client.screens.event.SortSelectedEvent
import ru.valvonex.models.SortModel

class SelectedSortModelFlow(
    private val upstream: Flow<SortSelectedEvent>,
    private val presenter: GenresScreenPresenter,
) : Flow<SortModel> {
    override suspend fun collect(collector: FlowCollector<SortModel>) {
        upstream.collect { event ->
            val sortModel = presenter.mSortRepository.mData[event.position - 1]
            collector.emit(sortModel)
        }
    }
}
