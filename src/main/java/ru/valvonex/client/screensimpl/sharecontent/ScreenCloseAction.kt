/*
 * Function object that, when called, fires a close-button click event on the share screen.
 */
package ru.valvonex.client.screensimpl.sharecontent

import ru.valvonex.client.arch.event.CloseButtonClickEvent

internal class ScreenCloseAction(private val screen: ShareContentScreen) : () -> Unit {
    override fun invoke() {
        screen.fireEvent(CloseButtonClickEvent())
    }
}
