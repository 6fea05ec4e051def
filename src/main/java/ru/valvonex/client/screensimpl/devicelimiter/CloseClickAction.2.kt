package ru.valvonex.client.screensimpl.devicelimiter

import ru.valvonex.client.screensimpl.devicelimiter.event.CloseClickEvent

/**
 * Implements () -> Unit, so it can be passed wherever a plain click callback is expected.
 */
internal class CloseClickAction(private val screen: DeviceLimiterScreen) : () -> Unit {

    override fun invoke() {
        screen.fireEvent(CloseClickEvent())
    }
}
