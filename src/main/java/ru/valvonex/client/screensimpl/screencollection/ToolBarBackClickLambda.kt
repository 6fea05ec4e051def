/*
 * Forwards a tool-bar back tap to the screen, creating a fresh ToolBarBackClickEvent on every call
 * before firing it.
 */
package ru.valvonex.client.screensimpl.screencollection

import ru.valvonex.client.arch.event.ToolBarBackClickEvent

/** Tool-bar back-button click handler — fires `ToolBarBackClickEvent`. */
internal class ToolBarBackClickLambda(
    private val screen: CollectionScreen,
) : () -> Unit {
    override fun invoke() {
        val event = ToolBarBackClickEvent()
        screen.fireEvent(event)
    }
}
