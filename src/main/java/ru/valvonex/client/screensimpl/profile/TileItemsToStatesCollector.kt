package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.profile.interactor.TileListInteractor
import ru.valvonex.models.ProfileTileType
import ru.valvonex.models.screen.state.TileItemState

class TileItemsToStatesCollector(
    private val downstream: FlowCollector<Array<TileItemState>>,
    private val presenter: ProfileScreenPresenter,
) : FlowCollector<List<TileListInteractor.TileItem>> {

    override suspend fun emit(value: List<TileListInteractor.TileItem>) {
        // An empty list still emits an empty array; item order is kept, one state per item.
        value.map {
            // Only the NOTIFICATIONS tile gets true here.
            TileItemState(
                presenter.strings.getString(it.titleRes),
                it.iconStr,
                it.tileType == ProfileTileType.NOTIFICATIONS
            )
        }.toTypedArray().apply { downstream.emit(this) }
    }
}
