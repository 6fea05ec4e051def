/*
 * Declares one event class per logout screen button: primary, other, close.
 */
package ru.valvonex.client.screensimpl.screenlogout

import ru.valvonex.client.arch.event.ScreenEvent

internal object LogoutScreenEvents {
    class PrimaryButtonClick : ScreenEvent()
    class OtherButtonClick : ScreenEvent()
    class CloseButtonClick : ScreenEvent()

}
