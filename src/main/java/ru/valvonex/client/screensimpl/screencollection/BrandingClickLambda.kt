/*
 * Forwards a branding tap to the screen: each call passes the same BrandingClickEvent object to
 * fireEvent and keeps no state.
 */
package ru.valvonex.client.screensimpl.screencollection

import ru.valvonex.client.screensimpl.screencollection.event.BrandingClickEvent

/** Tap on the branding — fires `BrandingClickEvent`. */
internal class BrandingClickLambda(
    private val screen: CollectionScreen,
) : () -> Unit {
    override fun invoke() {
        val event = BrandingClickEvent
        screen.fireEvent(event)
    }
}
