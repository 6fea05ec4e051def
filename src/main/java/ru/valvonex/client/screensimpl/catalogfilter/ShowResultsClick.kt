/*
 * Sends a new ShowResultsClickEvent to the screen each time this no-argument handler is invoked.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.client.screensimpl.catalogfilter.events.ShowResultsClickEvent

internal class ShowResultsClick(
    val screen: CatalogFilterComposeScreen
) : Function0<Unit> {
    override fun invoke() {
        screen.fireEvent(ShowResultsClickEvent())
    }
}
