/*
 * Sends a new ShowResultsClickEvent to the screen on each call, the same event type
 * ShowResultsClick sends, so the screen cannot tell them apart by type.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.client.screensimpl.catalogfilter.events.ShowResultsClickEvent

internal class ShowResultsFooterClick(
    val screen: CatalogFilterComposeScreen
) : Function0<Unit> {
    override fun invoke() {
        screen.fireEvent(ShowResultsClickEvent())
    }
}
