package ru.valvonex.client.screensimpl.screencertificateactivationresult

import ru.valvonex.client.screensimpl.screencertificateactivationresult.event.CertificateActivationResultPrimaryButtonClickEvent

/**
 * A function object, so it can be handed to the UI wherever a click callback of type () -> Unit is
 * expected.
 */
internal class PrimaryButtonClickAction(
    private val screen: CertificateActivationResultScreen,
) : () -> Unit {
    override fun invoke() {
        // Each click fires a fresh event instance, which carries no data.
        screen.fireEvent(CertificateActivationResultPrimaryButtonClickEvent())
    }
}
