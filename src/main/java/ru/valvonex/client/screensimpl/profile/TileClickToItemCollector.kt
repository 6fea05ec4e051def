/*
 * Maps each tile click to the tile item at the clicked position in the presenter's interactor
 * list, and emits that item downstream.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.profile.events.TileClickEvent
import ru.valvonex.client.screensimpl.profile.interactor.TileListInteractor

class TileClickToItemCollector(
    private val downstream: FlowCollector<TileListInteractor.TileItem>,
    private val presenter: ProfileScreenPresenter
) : FlowCollector<TileClickEvent> {

    override suspend fun emit(value: TileClickEvent) {
        // The position must be a valid index into tileItems, which is read again on every click.
        presenter.tileListInteractor.tileItems[value.position].apply {
            downstream.emit(this)
        }
    }
}
