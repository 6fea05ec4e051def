/*
 * Fires a new ToolBarBackClickEvent on the screen each time it is invoked, for use as a back-click
 * callback.
 */
package ru.valvonex.client.screensimpl.chooseavatar

import ru.valvonex.client.arch.event.ToolBarBackClickEvent

internal class ScreenBackClick(
    private val screen: ChooseAvatarComposeScreen,
) : () -> Unit {
    override operator fun invoke() {
        screen.fireEvent(ToolBarBackClickEvent())
    }
}
