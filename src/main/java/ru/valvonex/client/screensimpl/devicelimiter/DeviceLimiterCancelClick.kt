/*
 * Click handler that, when invoked, sends a new BottomSheetCancelClickEvent through the
 * DeviceLimiterScreen it holds.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import ru.valvonex.client.screensimpl.devicelimiter.event.BottomSheetCancelClickEvent

internal class DeviceLimiterCancelClick(
    private val screen: DeviceLimiterScreen,
) : Function0<Unit> {

    override fun invoke() {
        screen.fireEvent(BottomSheetCancelClickEvent())
    }
}
