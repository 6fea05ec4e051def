/*
 * Declares one event class for each popup control, and the presenter tells them apart by class.
 */
package ru.valvonex.client.screensimpl.screengotodownloads

import ru.valvonex.client.arch.event.ScreenEvent

object GoToDownloadsScreenEvents {
    class PrimaryButtonClick : ScreenEvent()
    class OtherButtonClick : ScreenEvent()
    class CloseButtonClick : ScreenEvent()
}
