/*
 * Reports a tap on the edit-profile menu section as a rocket click on the main profile page. The
 * element pairs the edit-profile UI id token with the interactor's edit-profile title. No
 * navigation happens here; ProfileScreenPresenterSubscribeToScreenEvents39 forwards the same event
 * type to navigation.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.appcore.RocketUiIds
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ProfileRocketInteractor
import ru.valvonex.client.screensimpl.profile.events.ProfileEditClickEvent
import ru.valvonex.models.ProfileTileType
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

class ProfileScreenPresenterSubscribeToScreenEvents37 (
    private val presenter: ProfileScreenPresenter
) {
    public suspend operator fun invoke(event: ProfileEditClickEvent): Unit {
        val rocketInteractor: ProfileRocketInteractor = presenter.rocketInteractor
        val element: RocketUIElement = RocketUiFactory.menuSection(
            RocketUiIds.EDIT_PROFILE_UI_ID.token,
            rocketInteractor.editProfileTitle,
        )
        rocketInteractor.rocket.click(element, ProfileRocketInteractor.Companion.getPage(ProfileTileType.MAIN))
    }
}
