/*
 * Marker event types for the action button and close button taps.
 */
package ru.valvonex.client.screensimpl.screenlocationchanged

import ru.valvonex.client.arch.event.ScreenEvent

object LocationChangedScreenEvents {
    class ButtonClick : ScreenEvent()
    class CloseButtonClick : ScreenEvent()
}
