/*
 * Hands the chosen tile type to the navigation interactor as is.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.models.ProfileTileType

internal fun ProfileScreenPresenter.onTileTypeClick(type: ProfileTileType) {
    navigationInteractor.doBusinessLogic(type)
}
