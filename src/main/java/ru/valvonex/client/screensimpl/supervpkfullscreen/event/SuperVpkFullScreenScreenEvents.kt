/*
 * Marker events for the full-screen super VPK screen's primary button, secondary button and link
 * text.
 */
package ru.valvonex.client.screensimpl.supervpkfullscreen.event

import ru.valvonex.client.arch.event.ScreenEvent

object SuperVpkFullScreenScreenEvents {

    data object PrimaryButtonClick : ScreenEvent()

    data object SecondaryButtonClick : ScreenEvent()

    data object LinkTextClick : ScreenEvent()
}
