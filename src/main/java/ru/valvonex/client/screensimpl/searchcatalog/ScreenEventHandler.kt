/*
 * Passes any screen event straight to the screen's fireEvent, with no filtering or change.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.arch.event.ScreenEvent

internal class ScreenEventHandler(screen: LiveSearchCatalogComposeScreen) : (ScreenEvent) -> Unit {

    private val screen = screen

    override fun invoke(event: ScreenEvent) {
        screen.fireEvent(event)
    }
}
