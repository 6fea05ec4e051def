/*
 * Reports an activate-certificate click to rocket as a menu section on the main profile page,
 * titled by the rocket interactor's certificate title. It shares CERTIFICATE_UI_ID with the button
 * report in ProfileScreenPresenterSubscribeToScreenEvents19, which differs in element kind and
 * title source.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.appcore.RocketUiIds
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ProfileRocketInteractor
import ru.valvonex.client.screens.event.ActivateCertificateClickEvent
import ru.valvonex.models.ProfileTileType
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal class ProfileScreenPresenterSubscribeToScreenEvents27(
    private val presenter: ProfileScreenPresenter
) : suspend (ActivateCertificateClickEvent) -> Unit {
    override suspend fun invoke(event: ActivateCertificateClickEvent) {
        // Reports the certificate menu section click on the main profile page
        val rocketInteractor = presenter.rocketInteractor
        val element: RocketUIElement = RocketUiFactory.menuSection(
            RocketUiIds.CERTIFICATE_UI_ID.token,
            rocketInteractor.certificateTitle
        )
        rocketInteractor.rocket.click(element, ProfileRocketInteractor.getPage(ProfileTileType.MAIN))
    }
}
