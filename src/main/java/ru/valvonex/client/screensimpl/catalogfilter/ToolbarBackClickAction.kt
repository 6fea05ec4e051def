/*
 * Click handler that sends the screen a fresh toolbar back click event on every invocation.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.client.arch.event.ToolBarBackClickEvent

class ToolbarBackClickAction(val screen: CatalogFilterComposeScreen) : () -> Unit {
    override fun invoke() {
        val event = ToolBarBackClickEvent()
        screen.fireEvent(event)
    }
}
