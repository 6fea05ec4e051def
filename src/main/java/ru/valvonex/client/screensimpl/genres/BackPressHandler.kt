/*
 * Turns a back key press into a BackEvent fired on the genres screen; the focus controller
 * argument is ignored.
 */
package ru.valvonex.client.screensimpl.genres

import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.uikit.compose.DpadFocusController

internal class BackPressHandler(
    private val screen: GenresScreen,
) : (DpadFocusController) -> Unit {
    override fun invoke(controller: DpadFocusController) {
        screen.fireEvent(BackEvent())
    }
}
