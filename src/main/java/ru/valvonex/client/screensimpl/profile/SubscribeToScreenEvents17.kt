/*
 * Records a create-child click with rocket as an other-button element keyed by the add-child UI id
 * token, on the MAIN profile page; SubscribeToScreenEvents18 does the navigation.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.appcore.RocketUiIds
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ProfileRocketInteractor
import ru.valvonex.client.screensimpl.profile.events.CreateChildClickEvent
import ru.valvonex.models.ProfileTileType
import ru.valvonex.rocket.RocketUiFactory

internal class SubscribeToScreenEvents17(
    private val presenter: ProfileScreenPresenter,
) {
    operator fun invoke(event: CreateChildClickEvent) {
        // As for switch-account, the title comes from the rocket interactor's strings by resource
        // id.
        presenter.rocketInteractor.rocket.click(RocketUiFactory.otherButton(RocketUiIds.ADD_CHILD_UI_ID.token,
            presenter.rocketInteractor.strings.getString(2131954188)),
            ProfileRocketInteractor.getPage(
                ProfileTileType.MAIN))
    }
}
