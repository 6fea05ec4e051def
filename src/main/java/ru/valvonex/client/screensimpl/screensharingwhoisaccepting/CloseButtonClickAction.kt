/*
 * Adapts a no-argument callback so that each call fires a new CloseButtonClickEvent through the
 * screen.
 */
package ru.valvonex.client.screensimpl.screensharingwhoisaccepting

import ru.valvonex.client.arch.event.CloseButtonClickEvent

internal class CloseButtonClickAction(
    private val screen: SharingWhoIsAcceptingScreen,
) : Function0<Unit> {

    override fun invoke() {
        screen.fireEvent(CloseButtonClickEvent())
    }
}
