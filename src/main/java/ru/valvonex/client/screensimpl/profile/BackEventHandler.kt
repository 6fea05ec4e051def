/*
 * Turns a back action into a BackEvent and passes it to the fireEvent callback given at
 * construction.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.uikit.compose.DpadFocusController

internal class BackEventHandler(
    private val fireEvent: (ScreenEvent) -> Unit,
) {
    operator fun invoke(dpadFocusController: DpadFocusController) {
        // Each call builds a new event instance.
        fireEvent(BackEvent())
    }
}
