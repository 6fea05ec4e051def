/*
 * Wraps a downstream collector so each Boolean favourite flag arrives as a
 * VerticalSeriesFavouriteState paired with one fixed compilationId.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesFavouriteState

class FavouriteStateCollector(
    private val collector: FlowCollector<VerticalSeriesFavouriteState>,
    private val presenter: VerticalSeriesPlayerScreenPresenter,
    private val compilationId: Int?,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // A null compilationId is forwarded unchanged.
        collector.emit(VerticalSeriesFavouriteState(value, compilationId))
    }
}
