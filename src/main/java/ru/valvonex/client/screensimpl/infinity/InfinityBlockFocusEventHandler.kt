/*
 * Callback object that forwards every ScreenEvent it receives, unchanged, to the screen's
 * fireEvent.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent

internal class InfinityBlockFocusEventHandler(
    private val screen: InfinityScreen,
) : Function1<ScreenEvent, Unit> {
    override fun invoke(event: ScreenEvent) {
        screen.fireEvent(event)
    }
}
