package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.arch.event.ScreenEvent

// Preview event handler that ignores every event.
internal object ScreenPreviewEventLambda : (ScreenEvent) -> Unit {
    /**
     * Deliberately empty, so clicks in a preview trigger nothing.
     */
    override fun invoke(event: ScreenEvent) {
    }
}
