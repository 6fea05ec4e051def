/*
 * Click events sent from the screen to the presenter, each matched by its class.
 */
package ru.valvonex.client.screensimpl.screennoconnection

import ru.valvonex.client.arch.event.ScreenEvent

object NoConnectionScreenEvents {

    class OtherButtonClick : ScreenEvent()

    class PrimaryButtonClick : ScreenEvent()

    class CloseButtonClick : ScreenEvent()
}
