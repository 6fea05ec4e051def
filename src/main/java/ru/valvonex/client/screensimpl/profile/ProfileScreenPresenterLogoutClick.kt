/*
 * Records a sign-out button click with rocket, tagged with the sign-out UI id, its title and the
 * main profile page. Nothing in this function navigates or logs the user out.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.appcore.RocketUiIds
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ProfileRocketInteractor
import ru.valvonex.client.screens.event.LogoutButtonClickEvent
import ru.valvonex.models.ProfileTileType
import ru.valvonex.rocket.RocketUiFactory

internal fun ProfileScreenPresenter.onLogoutClick(unused: LogoutButtonClickEvent) {
    rocketInteractor.apply {
        rocket.click(RocketUiFactory.otherButton(RocketUiIds.SIGNOUT_UI_ID.token, signoutTitle), ProfileRocketInteractor.getPage(ProfileTileType.MAIN))
    }
}
