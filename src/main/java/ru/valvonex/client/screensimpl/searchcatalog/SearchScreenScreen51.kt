/*
 * Load-more callback that fires LoadNewDataEvent on the screen with the given position.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screens.event.LoadNewDataEvent

internal class SearchScreenScreen51(
    private val screen: SearchScreen,
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        screen.fireEvent(LoadNewDataEvent(position))
    }
}
