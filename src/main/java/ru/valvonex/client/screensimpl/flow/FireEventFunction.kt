/*
 * Wraps the screen as a one-argument callback that forwards each ScreenEvent to its fireEvent.
 */
package ru.valvonex.client.screensimpl.flow

import ru.valvonex.client.arch.event.ScreenEvent

private class FireEventFunction(private val receiver: FlowScreen) : (ScreenEvent) -> Unit {

    override fun invoke(event: ScreenEvent) = receiver.fireEvent(event)
}
