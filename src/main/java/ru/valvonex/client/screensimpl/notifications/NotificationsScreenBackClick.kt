/*
 * Back-click callback that turns a toolbar back press into a ToolBarBackClickEvent fired on the
 * notifications screen.
 */
package ru.valvonex.client.screensimpl.notifications

import ru.valvonex.client.arch.event.ToolBarBackClickEvent

internal class NotificationsScreenBackClick(
    private val screen: NotificationsComposeScreen
) : () -> Unit {
    override fun invoke() {
        screen.fireEvent(ToolBarBackClickEvent())
    }
}
