/*
 * Wraps an upstream flow of sort models and forwards only those unequal to the presenter's current
 * sort model.
 */
package ru.valvonex.client.screensimpl.genres

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import ru.valvonex.models.SortModel

class ChangedSortModelFlow(
    private val upstream: Flow<SortModel>,
    private val presenter: GenresScreenPresenter,
) : Flow<SortModel> {
    override suspend fun collect(collector: FlowCollector<SortModel>) {
        upstream.collect { sortModel ->
            if (presenter.mCurrentSortModel != sortModel) {
                collector.emit(sortModel)
            }
        }
    }
}
