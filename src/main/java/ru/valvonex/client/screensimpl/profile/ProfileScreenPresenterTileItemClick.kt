/*
 * Records a tile click with rocket, using the tile's resolved title, a UI id mapped from its tile
 * type, and the main profile page. Tiles whose type maps to no UI id are not reported.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ProfileRocketInteractor
import ru.valvonex.client.screensimpl.profile.interactor.TileListInteractor
import ru.valvonex.models.ProfileTileType
import ru.valvonex.rocket.RocketUiFactory

internal fun ProfileScreenPresenter.onTileItemClick(item: TileListInteractor.TileItem) {
    val title = strings.getString(item.titleRes)

    val tileUiId = ProfileRocketInteractor.getTileUiId(item.tileType)
    tileUiId?.let {
        rocketInteractor.apply {
            val element = RocketUiFactory.menuSection(it, title)
            rocket.click(element, ProfileRocketInteractor.getPage(ProfileTileType.MAIN))
        }
    }
}
