/*
 * Forwards a clicked collection position to the genres screen as a CollectionItemClickEvent, with
 * no checks on the position.
 */
package ru.valvonex.client.screensimpl.genres

import ru.valvonex.client.screens.event.CollectionItemClickEvent

/**
 * Обработчик клика на представление.
 */
internal class CollectionItemClickHandler(val screen: GenresScreen) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val event = CollectionItemClickEvent(position)
        screen.fireEvent(event)
    }
}
