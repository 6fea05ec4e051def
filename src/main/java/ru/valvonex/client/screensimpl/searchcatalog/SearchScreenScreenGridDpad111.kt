/*
 * Back handler for the grid's D-pad controller. Whatever controller it receives, null included, it
 * fires a BackEvent on the screen.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.uikit.compose.DpadFocusController

internal class SearchScreenScreenGridDpad111(
    private val screen: SearchScreen,
) : Function1<DpadFocusController?, Unit> {
    override fun invoke(controller: DpadFocusController?) {
        screen.fireEvent(BackEvent())
    }
}
