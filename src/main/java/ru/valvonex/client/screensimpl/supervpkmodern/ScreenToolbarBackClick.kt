/*
 * Used as the toolbar back handler, it fires a ToolBarBackClickEvent on the screen.
 */
package ru.valvonex.client.screensimpl.supervpkmodern

import ru.valvonex.client.arch.event.ToolBarBackClickEvent

internal class ScreenToolbarBackClick(private val screen: SuperVpkModernScreen) : () -> Unit {
    override fun invoke() {
        screen.fireEvent(ToolBarBackClickEvent())
    }
}
