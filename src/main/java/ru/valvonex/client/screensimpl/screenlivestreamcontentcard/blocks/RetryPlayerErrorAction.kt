/*
 * Fires RetryOnVideoErrorEvent(-1) on each call; its body matches RetryErrorAction, so the two
 * send identical events.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.RetryOnVideoErrorEvent

internal class RetryPlayerErrorAction(
    private val fireEvent: (ScreenEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        fireEvent(RetryOnVideoErrorEvent(-1))
    }
}
