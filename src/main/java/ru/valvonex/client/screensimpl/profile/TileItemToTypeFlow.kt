/*
 * Produces a flow of tile types from a flow of tile items: each collect call subscribes to the
 * source and maps the items through TileItemToTypeCollector.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.profile.interactor.TileListInteractor
import ru.valvonex.models.ProfileTileType

class TileItemToTypeFlow(
    private val source: Flow<TileListInteractor.TileItem>
) : Flow<ProfileTileType> {

    override suspend fun collect(collector: FlowCollector<ProfileTileType>) {
        source.collect(TileItemToTypeCollector(collector))
    }
}
