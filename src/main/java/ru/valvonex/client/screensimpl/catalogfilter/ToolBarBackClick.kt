/*
 * Sends a new ToolBarBackClickEvent to the screen on each call; the event type comes from the
 * shared arch event package, not the catalog filter events.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.client.arch.event.ToolBarBackClickEvent

internal class ToolBarBackClick(
    val screen: CatalogFilterComposeScreen
) : Function0<Unit> {
    override fun invoke() {
        screen.fireEvent(ToolBarBackClickEvent())
    }
}
