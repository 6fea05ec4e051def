/*
 * Play-button callback: each call sends a WatchContentEvent for itemIndex through fireEvent.
 * Unlike EndScreenWatchAction, it neither marks the event as coming from the end screen nor sets a
 * title.
 */
package ru.valvonex.client.screensimpl.flow

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.WatchContentEvent

/**
 * Действие по нажатию на кнопку воспроизведения.
 * Посылает событие [WatchContentEvent].
 */
internal class FavoritePlayAction(private val fireEvent: (ScreenEvent) -> Unit,
                                 private val itemIndex: Int,
) : () -> Unit {
    override operator fun invoke() {
        val event = WatchContentEvent(itemIndex)
        fireEvent(event)
    }
}
