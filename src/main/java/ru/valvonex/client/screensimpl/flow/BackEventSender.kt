/*
 * Wraps the screen as a no-argument callback that fires a new BackEvent on each call.
 */
package ru.valvonex.client.screensimpl.flow

import ru.valvonex.client.arch.event.BackEvent

internal class BackEventSender(private val screen: FlowScreen) : () -> Unit {

    override fun invoke() = screen.fireEvent(BackEvent())
}
