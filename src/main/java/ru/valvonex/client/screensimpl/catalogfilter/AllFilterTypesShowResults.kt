/*
 * Click callback that fires a new ShowResultsClickEvent on the screen each time it is invoked.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.client.screensimpl.catalogfilter.events.ShowResultsClickEvent

internal class AllFilterTypesShowResults(
    private val screen: CatalogFilterScreen
) : () -> Unit {
    override fun invoke() {
        screen.fireEvent(ShowResultsClickEvent())
    }
}
