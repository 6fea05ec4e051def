/*
 * Share-button callback: each call builds a ShareClickEvent for the captured itemIndex and hands
 * it to fireEvent, with no other state read or changed.
 */
package ru.valvonex.client.screensimpl.flow

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screens.event.ShareClickEvent

/**
 * Действие по нажатию на кнопку "Поделиться".
 * Посылает событие [ShareClickEvent].
 */
internal class FavoriteShareAction(private val fireEvent: (ScreenEvent) -> Unit,
                                  private val itemIndex: Int,
) : () -> Unit {
    override operator fun invoke() {
        val event = ShareClickEvent(itemIndex)
        fireEvent(event)
    }
}
