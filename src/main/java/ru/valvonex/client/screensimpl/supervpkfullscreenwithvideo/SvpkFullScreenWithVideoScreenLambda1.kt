/*
 * Close-button click handler that fires a new CloseButtonClickEvent on the screen; both id
 * branches behave the same, so the id changes nothing.
 */
package ru.valvonex.client.screensimpl.supervpkfullscreenwithvideo

import ru.valvonex.client.arch.event.CloseButtonClickEvent

class SvpkFullScreenWithVideoScreenLambda1(val screen: SvpkFullScreenWithVideoScreen, val id: Int) : Function0<Unit> {
    override fun invoke() {
        when (id) {
            0 -> screen.fireEvent(CloseButtonClickEvent())
            else -> screen.fireEvent(CloseButtonClickEvent())
        }
    }
}
