/*
 * Maps a dpad back action to a back event on the screen.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.uikit.compose.DpadFocusController

internal class DpadBackHandler(screen: LiveSearchCatalogComposeScreen) : (DpadFocusController) -> Unit {

    private val screen = screen

    /**
     * The controller is ignored; each call fires a new BackEvent.
     */
    override fun invoke(dpadFocusController: DpadFocusController) {
        screen.fireEvent(BackEvent())
    }
}
