/*
 * Each call fires RetryOnVideoErrorEvent with the fixed argument -1, the same event that
 * RetryPlayerErrorAction sends.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.RetryOnVideoErrorEvent

internal class RetryErrorAction(
    private val fireEvent: (ScreenEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        fireEvent(RetryOnVideoErrorEvent(-1))
    }
}
