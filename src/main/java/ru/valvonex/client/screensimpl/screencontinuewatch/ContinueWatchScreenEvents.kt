/*
 * Groups the continue-watch popup's click events, which carry no data and differ only by type.
 */
package ru.valvonex.client.screensimpl.screencontinuewatch

import ru.valvonex.client.arch.event.ScreenEvent

@Suppress("ClassName")
object ContinueWatchScreenEvents {

    class PrimaryButtonClick : ScreenEvent()

    class OtherButtonClick : ScreenEvent()

    class CloseButtonClick : ScreenEvent()
}
