/*
 * Button events of the session-died popup, one class per button, carrying no data.
 */
package ru.valvonex.client.screensimple.screensessiondied

import ru.valvonex.client.arch.event.ScreenEvent

object SessionDiedScreenEvents {
    class PrimaryButtonClick: ScreenEvent()
    class OtherButtonClick: ScreenEvent()
    class CloseButtonClick: ScreenEvent()
}
