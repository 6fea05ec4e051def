/*
 * Adapts the device-limiter screens to plain no-argument click callbacks, each firing a fresh
 * CloseClickEvent on its screen when invoked.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import ru.valvonex.client.screensimpl.devicelimiter.event.CloseClickEvent

class CloseClickAction(private val screen: DeviceLimiterNewScreen) : () -> Unit {
    override fun invoke() {
        screen.fireEvent(CloseClickEvent())
    }
}

internal class CloseClickAction1(private val screen: DeviceLimiterScreen) : () -> Unit {

    override fun invoke() {
        screen.fireEvent(CloseClickEvent())
    }
}
