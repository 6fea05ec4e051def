/*
 * Click handler that builds a new ToolBarBackClickEvent on each invocation and hands it to the
 * supplied fireEvent callback.
 */
package ru.valvonex.client.screensimpl.editprofile

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent

private class BackClickLambda(
    private val fireEvent: (ScreenEvent) -> Unit
) : () -> Unit {
    override operator fun invoke() = fireEvent(ToolBarBackClickEvent())
}
