/*
 * Records a switch-account click with rocket as an other-button element keyed by the
 * switch-account UI id token, on the MAIN profile page; SubscribeToScreenEvents15 does the
 * navigation.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.appcore.RocketUiIds
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ProfileRocketInteractor
import ru.valvonex.client.screensimpl.profile.events.SwitchAccountClickEvent
import ru.valvonex.models.ProfileTileType
import ru.valvonex.rocket.RocketUiFactory

internal class SubscribeToScreenEvents14(
    private val presenter: ProfileScreenPresenter,
) {
    operator fun invoke(event: SwitchAccountClickEvent) {
        // The button title is read from the rocket interactor's strings by resource id.
        presenter.rocketInteractor.rocket.click(RocketUiFactory.otherButton(RocketUiIds.SWITCH_ACCOUNT_UI_ID.token,
            presenter.rocketInteractor.strings.getString(2131954231)),
            ProfileRocketInteractor.getPage(
                ProfileTileType.MAIN))
    }
}
