package ru.valvonex.client.screensimpl.genres

import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent

/**
 * Обработчик события видимости элементов.
 */
internal class ItemsVisibleHandler(
    val screen: GenresScreen,
) : (Int, Int) -> Unit {
    /**
     * The first and last visible positions are forwarded in that order.
     */
    override fun invoke(first: Int, last: Int) {
        screen.fireEvent(ItemsVisibleScreenEvent(first, last))
    }
}
