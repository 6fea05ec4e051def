/*
 * Passes a certificate-activation click straight to the navigation interactor, unchanged.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.screens.event.ActivateCertificateClickEvent

internal fun ProfileScreenPresenter.onActivateCertificateClick(event: ActivateCertificateClickEvent) {
    navigationInteractor.doBusinessLogic(event)
}
