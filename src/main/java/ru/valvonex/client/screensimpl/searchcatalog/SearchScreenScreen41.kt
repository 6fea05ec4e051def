/*
 * Forwards a live-search item click at the given position to the screen as a
 * LiveSearchItemClickEvent.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.searchcatalog.events.LiveSearchItemClickEvent

internal class SearchScreenScreen41(
    private val screen: SearchScreen,
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        screen.fireEvent(LiveSearchItemClickEvent(position = position))
    }
}
