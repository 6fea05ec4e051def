/*
 * Defines the two click events the popup screen sends to its presenter.
 */
package ru.valvonex.client.screensimpl.screenonlywifidownloadrestriction

import ru.valvonex.client.arch.event.ScreenEvent

object OnlyWifiDownloadRestrictionScreenEvents {

    class ButtonClick: ScreenEvent()

    class CloseButtonClick: ScreenEvent()

}
