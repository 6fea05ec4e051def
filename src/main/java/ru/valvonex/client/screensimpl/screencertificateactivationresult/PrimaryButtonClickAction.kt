/*
 * Click callback that fires a fresh CertificateActivationResultPrimaryButtonClickEvent on the
 * screen each time it is invoked. The event carries no data.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult

import ru.valvonex.client.screensimpl.screencertificateactivationresult.event.CertificateActivationResultPrimaryButtonClickEvent

private class PrimaryButtonClickAction(
    private val screen: CertificateActivationResultScreen,
) : () -> Unit {
    override fun invoke() {
        screen.fireEvent(CertificateActivationResultPrimaryButtonClickEvent())
    }
}
