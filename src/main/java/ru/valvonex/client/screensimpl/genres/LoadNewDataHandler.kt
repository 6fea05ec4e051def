/*
 * Forwards a position to the genres screen as a LoadNewDataEvent each time it is invoked.
 */
package ru.valvonex.client.screensimpl.genres

import ru.valvonex.client.screens.event.LoadNewDataEvent

/**
 * Обработчик входящего события загрузки данных.
 */
internal class LoadNewDataHandler(val screen: GenresScreen) : (Int) -> Unit {
    override fun invoke(position: Int) {
        screen.fireEvent(LoadNewDataEvent(position))
    }
}
