/*
 * Turns a fireEvent callback into a click handler that sends a fresh CertificateClickEvent per
 * call.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.profile.events.CertificateClickEvent

internal fun certificateOnClick(fireEvent: (ScreenEvent) -> Unit): () -> Unit = {
    fireEvent(
        CertificateClickEvent()
    )
}
