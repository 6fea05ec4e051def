package ru.valvonex.client.screensimpl.flow

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.AddRemoveFavouritesClickEvent

/**
 * Действие по нажатию на кнопку добавления в Избранное.
 * Вызывает [onFavoriteClick] и посылает событие о добавлении/удалении из Избранного.
 */
internal class FavoriteAddRemoveAction(
    private val onFavoriteClick: () -> Unit,
    private val fireEvent: (ScreenEvent) -> Unit,
    private val itemIndex: Int,
) : () -> Unit {

    override operator fun invoke() {
        // The callback runs before the event is fired. If it throws, no event is sent.
        onFavoriteClick()
        val event = AddRemoveFavouritesClickEvent(itemIndex)
        fireEvent(event)
    }
}
