/*
 * Maps each tile item to its tile type and emits that type to the wrapped downstream collector,
 * one value per item.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.profile.interactor.TileListInteractor
import ru.valvonex.models.ProfileTileType

class TileItemToTypeCollector(
    private val downstream: FlowCollector<ProfileTileType>
) : FlowCollector<TileListInteractor.TileItem> {

    override suspend fun emit(value: TileListInteractor.TileItem) {
        downstream.emit(value.tileType)
    }
}
