/*
 * Adapts a screen-event callback into a no-argument click handler that fires a fresh
 * ActivateCertificateClickEvent each time it runs.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screens.event.ActivateCertificateClickEvent

internal class ActivateCertificateClickLambda(
    private val fireEvent: (ScreenEvent) -> Unit
) : Function0<Unit> {

    override fun invoke() {
        fireEvent(ActivateCertificateClickEvent())
    }
}
