/*
 * Maps an integer action id to a screen event and fires it on the screen when invoked: 0 is a
 * link-text click, 1 to 3 each send a new toolbar back click, 4 is the primary button, and any
 * other value, negatives included, is the secondary button.
 */
package ru.valvonex.client.screensimpl.supervpkfullscreen

import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.screensimpl.supervpkfullscreen.event.SuperVpkFullScreenScreenEvents

/**
 * Click handler of the screen: [actionId] selects the event that is fired.
 */
class SuperVpkFullScreenClickHandler(
    @JvmField val screen: SuperVpkFullScreenScreen,
    @JvmField val actionId: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (actionId) {
            0 -> screen.fireEvent(SuperVpkFullScreenScreenEvents.LinkTextClick)
            1 -> screen.fireEvent(ToolBarBackClickEvent())
            2 -> screen.fireEvent(ToolBarBackClickEvent())
            3 -> screen.fireEvent(ToolBarBackClickEvent())
            4 -> screen.fireEvent(SuperVpkFullScreenScreenEvents.PrimaryButtonClick)
            else -> screen.fireEvent(SuperVpkFullScreenScreenEvents.SecondaryButtonClick)
        }
    }
}
