/*
 * Forwards each screen event it's invoked with to the screen's fireEvent, unchanged.
 */
package ru.valvonex.client.screensimpl.flow

import ru.valvonex.client.arch.event.ScreenEvent

internal class FlowScreenEventHandler(private val screen: FlowScreen) : (ScreenEvent) -> Unit {
    override fun invoke(event: ScreenEvent) {
        screen.fireEvent(screenEvent = event)
    }
}
