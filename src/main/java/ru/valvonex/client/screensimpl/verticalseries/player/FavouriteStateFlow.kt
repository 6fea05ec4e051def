/*
 * Maps a Boolean flow to VerticalSeriesFavouriteState values lazily: nothing runs until collect,
 * which hands the source a FavouriteStateCollector.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesFavouriteState

class FavouriteStateFlow(
    private val flow: Flow<Boolean>,
    private val presenter: VerticalSeriesPlayerScreenPresenter,
    private val compilationId: Int?,
) : Flow<VerticalSeriesFavouriteState> {

    override suspend fun collect(collector: FlowCollector<VerticalSeriesFavouriteState>) {
        // Each collect call subscribes to the source again with a fresh wrapper.
        flow.collect(FavouriteStateCollector(collector, presenter, compilationId))
    }
}
