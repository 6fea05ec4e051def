/*
 * Declares this screen's two event types, focus and button click, each carrying an optional
 * ControlButton and an isShare flag that defaults to false.
 */
package ru.valvonex.client.screensimpl.devicelimitorsharesubs

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.ControlButton

object DeviceLimitOrShareSubsScreenEvents {

    class FocusEvent(val control: ControlButton?, val isShare: Boolean = false) : ScreenEvent()
    class ButtonClickEvent(val control: ControlButton?, val isShare: Boolean = false) :
        ScreenEvent()
}
