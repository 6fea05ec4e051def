package ru.valvonex.client.screensimpl.flow

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.WatchContentEvent

/**
 * Действие на экране завершения.
 * Посылает событие [WatchContentEvent] с пометкой о том, что оно пришло с экрана завершения.
 */
internal class EndScreenWatchAction(
    private val fireEvent: (ScreenEvent) -> Unit,
    private val pageIndex: Int,
    private val title: String,
) : () -> Unit {
    override operator fun invoke() {
        val event = WatchContentEvent(pageIndex).apply {
            setFromEndScreen()
            // The label is required: inside apply, a bare title would read the event's own title,
            // not this field.
            title = this@EndScreenWatchAction.title
        }
        fireEvent(event)
    }
}
