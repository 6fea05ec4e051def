/*
 * Sends a registration section impression for the main profile page on each
 * LoginButtonVisibleEvent. The event's visibility flag is passed through as it is, so both showing
 * and hiding are reported.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ProfileRocketInteractor
import ru.valvonex.client.screens.event.LoginButtonVisibleEvent
import ru.valvonex.models.ProfileTileType

class ProfileScreenPresenterSubscribeToScreenEvents5 (
    private val presenter: ProfileScreenPresenter
) {
    public suspend operator fun invoke(event: LoginButtonVisibleEvent): Unit {
        val visible: Boolean = event.isVisible
        presenter.rocketInteractor.sendSectionImpressionRegistration(visible, ProfileRocketInteractor.Companion.getPage(ProfileTileType.MAIN))
    }
}
