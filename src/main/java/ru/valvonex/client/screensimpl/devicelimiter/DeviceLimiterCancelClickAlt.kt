/*
 * Same behaviour as DeviceLimiterCancelClick: each invocation fires a fresh
 * BottomSheetCancelClickEvent on the held screen and reads no other state.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import ru.valvonex.client.screensimpl.devicelimiter.event.BottomSheetCancelClickEvent

internal class DeviceLimiterCancelClickAlt(
    private val screen: DeviceLimiterScreen,
) : Function0<Unit> {

    override fun invoke() {
        screen.fireEvent(BottomSheetCancelClickEvent())
    }
}
