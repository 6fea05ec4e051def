/*
 * Same behaviour as DeviceLimiterContinueClick: each invocation sends a fresh
 * BottomSheetContinueClickEvent to the held screen, reading no other state.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import ru.valvonex.client.screensimpl.devicelimiter.event.BottomSheetContinueClickEvent

internal class DeviceLimiterContinueClickAlt(
    private val screen: DeviceLimiterScreen
) : Function0<Unit> {

    override fun invoke() {
        screen.fireEvent(BottomSheetContinueClickEvent())
    }
}
