/*
 * Records a settings click with the presenter's rocket as an other-button element keyed by the
 * settings UI id token, on the MAIN profile page; SubscribeToScreenEvents13 handles navigation for
 * the same event.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.appcore.RocketUiIds
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ProfileRocketInteractor
import ru.valvonex.client.screensimpl.profile.events.SettingsClickEvent
import ru.valvonex.models.ProfileTileType
import ru.valvonex.rocket.RocketUiFactory

internal class SubscribeToScreenEvents12(
    private val presenter: ProfileScreenPresenter,
) {
    operator fun invoke(event: SettingsClickEvent) {
        presenter.rocketInteractor.rocket.click(RocketUiFactory.otherButton(RocketUiIds.SETTINGS_UI_ID.token),
            ProfileRocketInteractor.getPage(
                ProfileTileType.MAIN))
    }
}
