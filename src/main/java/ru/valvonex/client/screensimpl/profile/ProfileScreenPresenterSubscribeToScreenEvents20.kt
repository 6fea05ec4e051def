/*
 * Passes a certificate click to navigation business logic, while
 * ProfileScreenPresenterSubscribeToScreenEvents19 reports the same event type to rocket.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.screensimpl.profile.events.CertificateClickEvent

internal class ProfileScreenPresenterSubscribeToScreenEvents20(
    private val presenter: ProfileScreenPresenter
) : suspend (CertificateClickEvent) -> Unit {
    override suspend fun invoke(event: CertificateClickEvent) {
        presenter.navigationInteractor.doBusinessLogic(event)
    }
}
