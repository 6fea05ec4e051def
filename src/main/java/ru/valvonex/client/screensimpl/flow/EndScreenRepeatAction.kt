/*
 * Zero-argument callback for a repeat request: each call builds a new RepeatVideoEvent and passes
 * it to fireEvent.
 */
package ru.valvonex.client.screensimpl.flow

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.RepeatVideoEvent

internal class EndScreenRepeatAction(private val fireEvent: (ScreenEvent) -> Unit) : () -> Unit {
    override operator fun invoke() {
        val event = RepeatVideoEvent()
        fireEvent(event)
    }
}
