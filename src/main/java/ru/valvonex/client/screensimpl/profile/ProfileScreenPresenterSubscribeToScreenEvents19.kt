/*
 * Reports a certificate click to rocket as a button element on the main profile page, reading all
 * it needs from the presenter. A separate handler,
 * ProfileScreenPresenterSubscribeToScreenEvents20, passes the same event type on to navigation.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.appcore.RocketUiIds
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ProfileRocketInteractor
import ru.valvonex.client.screensimpl.profile.events.CertificateClickEvent
import ru.valvonex.models.ProfileTileType
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal class ProfileScreenPresenterSubscribeToScreenEvents19(
    private val presenter: ProfileScreenPresenter
) : suspend (CertificateClickEvent) -> Unit {
    override suspend fun invoke(event: CertificateClickEvent) {
        // Reports the certificate button click on the main profile page
        val rocketInteractor = presenter.rocketInteractor
        // Uses the same CERTIFICATE_UI_ID as the menu section report in
        // ProfileScreenPresenterSubscribeToScreenEvents27, but as an other-button element titled
        // through the strings lookup.
        val element: RocketUIElement = RocketUiFactory.otherButton(
            RocketUiIds.CERTIFICATE_UI_ID.token,
            rocketInteractor.strings.getString(2131954197)
        )
        rocketInteractor.rocket.click(element, ProfileRocketInteractor.getPage(ProfileTileType.MAIN))
    }
}
