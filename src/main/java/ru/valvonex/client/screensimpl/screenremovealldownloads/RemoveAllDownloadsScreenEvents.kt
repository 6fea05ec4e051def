/*
 * Events fired by the confirmation popup's primary, other and close buttons.
 */
package ru.valvonex.client.screensimpl.screenremovealldownloads

import ru.valvonex.client.arch.event.ScreenEvent

object RemoveAllDownloadsScreenEvents {
    class PrimaryButtonClick: ScreenEvent()
    class OtherButtonClick: ScreenEvent()
    class CloseButtonClick: ScreenEvent()
}
