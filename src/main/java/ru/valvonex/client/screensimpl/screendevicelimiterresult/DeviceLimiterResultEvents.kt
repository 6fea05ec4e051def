/*
 * Holds the single event the device-limit result presenter listens for.
 */
package ru.valvonex.client.screensimpl.screendevicelimiterresult

import ru.valvonex.client.arch.event.ScreenEvent

object DeviceLimiterResultEvents {
    class ButtonClick : ScreenEvent()
}
