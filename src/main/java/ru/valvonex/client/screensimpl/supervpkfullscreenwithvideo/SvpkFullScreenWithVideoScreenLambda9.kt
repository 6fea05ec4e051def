/*
 * Button click handler that fires a click event carrying the captured Control, which may be null.
 * Ids 0 and 1 both fire FirstButtonClickEvent, and any other id fires SecondButtonClickEvent.
 */
package ru.valvonex.client.screensimpl.supervpkfullscreenwithvideo

import ru.valvonex.models.Control

class SvpkFullScreenWithVideoScreenLambda9(val screen: SvpkFullScreenWithVideoScreen, val control: Control?, val id: Int) : Function0<Unit> {
    override fun invoke() {
        when (id) {
            0 -> screen.fireEvent(SvpkFullScreenWithVideoScreenEvents.FirstButtonClickEvent(control))
            1 -> screen.fireEvent(SvpkFullScreenWithVideoScreenEvents.FirstButtonClickEvent(control))
            else -> screen.fireEvent(SvpkFullScreenWithVideoScreenEvents.SecondButtonClickEvent(control))
        }
    }
}
