/*
 * Turns a click on the balance tile into a CertificateClickEvent passed to the screen's event
 * callback.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.profile.events.CertificateClickEvent

internal class CertificateClick(
    private val fireEvent: (event: ScreenEvent) -> Unit,
) : () -> Unit {

    override fun invoke() {
        fireEvent(CertificateClickEvent())
    }
}
