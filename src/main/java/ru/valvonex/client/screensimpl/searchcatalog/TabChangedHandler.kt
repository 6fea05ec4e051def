/*
 * Wraps a selected tab index in a tab change event and fires it on the screen.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.TabChangedEvent

internal class TabChangedHandler(screen: LiveSearchCatalogComposeScreen) : (Int) -> Unit {

    private val screen = screen

    override fun invoke(index: Int) {
        screen.fireEvent(TabChangedEvent(index))
    }
}
