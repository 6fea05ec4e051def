/*
 * Reports a close-button click to the screen by firing a new CloseButtonClickEvent on each call.
 */
package ru.valvonex.client.screensimpl.devicelimitorsharesubs

import ru.valvonex.client.arch.event.CloseButtonClickEvent

internal class ScreenCloseAction(
    private val screen: DeviceLimitOrShareSubsScreen
) : Function0<Unit> {
    override fun invoke() {
        screen.fireEvent(
            CloseButtonClickEvent()
        )
    }
}
