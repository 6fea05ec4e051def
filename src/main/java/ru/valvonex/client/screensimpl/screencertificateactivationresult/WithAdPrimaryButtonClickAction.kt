/*
 * Click callback that fires a new CertificateActivationResultPrimaryButtonClickEvent on each
 * invocation, the same event type that PrimaryButtonClickAction sends.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult

import ru.valvonex.client.screensimpl.screencertificateactivationresult.event.CertificateActivationResultPrimaryButtonClickEvent

private class WithAdPrimaryButtonClickAction(
    private val screen: CertificateActivationResultScreen,
) : () -> Unit {
    override fun invoke() {
        screen.fireEvent(CertificateActivationResultPrimaryButtonClickEvent())
    }
}
