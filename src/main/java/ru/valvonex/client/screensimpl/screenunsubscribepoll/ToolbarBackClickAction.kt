/*
 * Acts as a no-argument callback that sends a new ToolBarBackClickEvent to the screen it was built
 * with each time it is invoked.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll

import ru.valvonex.client.arch.event.ToolBarBackClickEvent

class ToolbarBackClickAction(
    private val screen: UnsubscribeSvpkPollScreen,
) : () -> Unit {

    override fun invoke() {
        screen.fireEvent(ToolBarBackClickEvent())
    }
}
