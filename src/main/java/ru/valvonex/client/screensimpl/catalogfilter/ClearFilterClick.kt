/*
 * Sends a new ClearFilterClickEvent to the screen each time this no-argument handler is invoked.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.client.screensimpl.catalogfilter.events.ClearFilterClickEvent

internal class ClearFilterClick(
    val screen: CatalogFilterComposeScreen
) : Function0<Unit> {
    override fun invoke() {
        screen.fireEvent(ClearFilterClickEvent())
    }
}
