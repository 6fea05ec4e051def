/*
 * Same behaviour as ScreenCloseAction: each call fires a new CloseButtonClickEvent on the given
 * screen.
 */
package ru.valvonex.client.screensimpl.devicelimitorsharesubs

import ru.valvonex.client.arch.event.CloseButtonClickEvent

internal class ScreenCloseActionAlt(
    private val screen: DeviceLimitOrShareSubsScreen
) : Function0<Unit> {
    override fun invoke() {
        screen.fireEvent(
            CloseButtonClickEvent()
        )
    }
}
