/*
 * Handler for toolbar back-click events that ignores each event and has no effect.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ToolBarBackClickEvent

internal class InfinityScreenPresenterSubscribeToScreenEvents1 {
    suspend operator fun invoke(it: ToolBarBackClickEvent) {
        // do nothing
    }
}
