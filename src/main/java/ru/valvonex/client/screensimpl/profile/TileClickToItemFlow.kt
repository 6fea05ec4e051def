/*
 * Turns a flow of tile clicks into a flow of tile items: collecting it collects the source through
 * a TileClickToItemCollector, which looks each position up via the presenter.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.profile.events.TileClickEvent
import ru.valvonex.client.screensimpl.profile.interactor.TileListInteractor

class TileClickToItemFlow(
    private val source: Flow<TileClickEvent>,
    private val presenter: ProfileScreenPresenter
) : Flow<TileListInteractor.TileItem> {

    override suspend fun collect(collector: FlowCollector<TileListInteractor.TileItem>) {
        source.collect(TileClickToItemCollector(collector, presenter))
    }
}
