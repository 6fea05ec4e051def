/*
 * Close handler for the floating sheet that fires a CloseButtonClickEvent straight away, with no
 * coroutine or hide animation before it.
 */
package ru.valvonex.client.screensimpl.screensharingwhoisaccepting

import ru.valvonex.client.arch.event.CloseButtonClickEvent

internal class FloatingSheetCloseClick(
    private val screen: SharingWhoIsAcceptingScreen,
) : () -> Unit {
    override fun invoke() {
        screen.fireEvent(CloseButtonClickEvent())
    }
}
