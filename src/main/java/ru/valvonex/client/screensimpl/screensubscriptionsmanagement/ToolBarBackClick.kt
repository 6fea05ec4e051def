/*
 * Toolbar back-button handler: each invoke sends a new ToolBarBackClickEvent through the screen's
 * fireEvent within the Constants scope.
 */
package ru.valvonex.client.screensimpl.screensubscriptionsmanagement

import ru.valvonex.client.arch.event.ToolBarBackClickEvent

internal class ToolBarBackClick(
    private val screen: SubscriptionsManagementScreen,
) : () -> Unit {
    override fun invoke() {
        SubscriptionsManagementScreen.Constants.run {
            screen.fireEvent(ToolBarBackClickEvent())
        }
    }
}
