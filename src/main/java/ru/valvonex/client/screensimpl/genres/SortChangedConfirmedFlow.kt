/*
 * Keeps only confirmed (event, model) pairs whose model differs from the presenter's current sort
 * model, so confirming the sort already applied emits nothing.
 */
package ru.valvonex.client.screensimpl.genres

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.SortConfirmedEvent
import ru.valvonex.models.SortModel

class SortChangedConfirmedFlow(
    private val upstream: Flow<Pair<SortConfirmedEvent, SortModel>>,
    private val presenter: GenresScreenPresenter,
) : Flow<Pair<SortConfirmedEvent, SortModel>> {
    override suspend fun collect(collector: FlowCollector<Pair<SortConfirmedEvent, SortModel>>) {
        upstream.collect { pair ->
            if (presenter.mCurrentSortModel != pair.second) {
                collector.emit(pair)
            }
        }
    }

}
