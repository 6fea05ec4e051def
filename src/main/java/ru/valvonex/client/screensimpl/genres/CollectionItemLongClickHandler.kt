/*
 * Forwards a long click to the genres screen as a CollectionItemLongClickEvent carrying the item
 * position and the view properties passed in by the caller.
 */
package ru.valvonex.client.screensimpl.genres

import ru.valvonex.client.arch.event.CollectionItemLongClickEvent
import ru.valvonex.uikit.compose.ComposeViewProperties

/**
 * Обработчик длинного клика на представление.
 */
internal class CollectionItemLongClickHandler(private val screen: GenresScreen) :
    (Int, ComposeViewProperties) -> Unit {
    override fun invoke(position: Int, longClickProps: ComposeViewProperties) {
        screen.fireEvent(CollectionItemLongClickEvent(position, longClickProps))
    }
}
