/*
 * A no-argument action that fires a new BackEvent through the screen on every call.
 */
package ru.valvonex.client.screensimpl.userdevices

import ru.valvonex.client.arch.event.BackEvent

internal class MainBlockBackAction(
    private val screen: UserDevicesScreen,
) : () -> Unit {

    override fun invoke() {
        screen.fireEvent(BackEvent())
    }
}
