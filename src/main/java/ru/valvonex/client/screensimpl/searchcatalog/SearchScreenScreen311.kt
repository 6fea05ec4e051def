/*
 * Forwards a menu position to the screen as a MainMenuClickEvent that carries the position
 * unchanged.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screens.event.MainMenuClickEvent

class SearchScreenScreen311(
    private val screen: SearchScreen
) : Function1<Int, Unit> {
    override operator fun invoke(i: Int) {
        screen.fireEvent(MainMenuClickEvent(position = i))
    }
}
