/*
 * Acts as a no-argument click callback: each invocation sends a new ShowResultsClickEvent to the
 * held screen through fireEvent.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.client.screensimpl.catalogfilter.events.ShowResultsClickEvent

private class CatalogFilterScreenShowResultsClick(
    private val screen: CatalogFilterScreen
) : () -> Unit {

    override operator fun invoke() {
        screen.fireEvent(
            ShowResultsClickEvent()
        )
    }
}
