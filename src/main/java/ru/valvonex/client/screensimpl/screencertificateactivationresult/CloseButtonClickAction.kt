/*
 * A no-argument callback that sends a new CloseButtonClickEvent through the screen's fireEvent
 * each time it is invoked.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult

import ru.valvonex.client.arch.event.CloseButtonClickEvent

private class CloseButtonClickAction(
    private val screen: CertificateActivationResultScreen,
) : () -> Unit {
    override fun invoke() {
        screen.fireEvent(CloseButtonClickEvent())
    }
}
