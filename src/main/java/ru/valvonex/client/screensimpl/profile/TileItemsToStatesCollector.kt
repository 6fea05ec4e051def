package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.profile.interactor.TileListInteractor
import ru.valvonex.models.ProfileTileType
import ru.valvonex.models.screen.state.TileItemState
import ru.valvonex.utils.ObjectUtils

class TileItemsToStatesCollector(
    private val downstream: FlowCollector<Array<TileItemState>>,
    private val presenter: ProfileScreenPresenter,
) : FlowCollector<List<TileListInteractor.TileItem>> {

    override suspend fun emit(value: List<TileListInteractor.TileItem>) {
        // An empty list still emits an empty array; item order is kept, one state per item.
        value.map {
            // Only the NOTIFICATIONS tile gets true here. The state's fields are set one by one;
            // the id comes from the title, as TileItemState's own constructor derives it.
            val title = presenter.strings.getString(it.titleRes)
            TileItemState().apply {
                this.title = title
                iconStr = it.iconStr
                isNotification = it.tileType == ProfileTileType.NOTIFICATIONS
                uniqueId = ObjectUtils.hashCode(title)
            }
        }.toTypedArray().apply { downstream.emit(this) }
    }
}
