/*
 * The same load-more callback, bound to the SearchScreen imported from the search package, firing
 * LoadNewDataEvent with the position.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.search.SearchScreen

import ru.valvonex.client.screens.event.LoadNewDataEvent

internal class SearchScreenScreen61(
    private val screen: SearchScreen,
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        screen.fireEvent(LoadNewDataEvent(position = position))
    }
}
