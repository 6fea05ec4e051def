/*
 * Holds the three tap events the screen fires: primary button, other button and close button.
 */
package ru.valvonex.client.screensimpl.screennotstartedbroadcast

import ru.valvonex.client.arch.event.ScreenEvent

internal object NotStartedBroadcastScreenEvents {
    internal class PrimaryButtonClick : ScreenEvent()
    internal class OtherButtonClick : ScreenEvent()
    internal class CloseButtonClick : ScreenEvent()
}
