/*
 * Turns each emitted list of tile items into an array of TileItemState by collecting the source
 * through TileItemsToStatesCollector, which needs the presenter for title strings.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.profile.interactor.TileListInteractor
import ru.valvonex.models.screen.state.TileItemState

class TileItemsToStatesFlow(
    private val source: Flow<List<TileListInteractor.TileItem>>,
    private val presenter: ProfileScreenPresenter,
) : Flow<Array<TileItemState>> {

    override suspend fun collect(collector: FlowCollector<Array<TileItemState>>) {
        source.collect(TileItemsToStatesCollector(collector, presenter))
    }
}
