package ru.valvonex.client.screensimpl.screencollection.event

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Эвент об изменении в отношении [position] состояния [isInFavourite].
 */
data class ChangeFavouriteClickEvent(
    val position: Int,
    val isInFavourite: Boolean,
) : ScreenEvent()
