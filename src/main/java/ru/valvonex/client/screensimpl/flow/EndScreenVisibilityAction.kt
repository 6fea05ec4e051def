package ru.valvonex.client.screensimpl.flow

import kotlinx.coroutines.CoroutineScope
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.flow.event.EndScreenVisibleEvent

/**
 * Действие при показе экрана завершения.
 * Если экран завершения виден, посылает событие [EndScreenVisibleEvent].
 */
internal class EndScreenVisibilityAction(
    private val isEndScreenVisible: Boolean,
    private val fireEvent: (ScreenEvent) -> Unit,
    private val title: String,
    private val pageIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // When the end screen is hidden, nothing is sent. The scope argument is never used.
        if (isEndScreenVisible) {
            val event = EndScreenVisibleEvent()
            event.title = title
            // pageIndex is set as is, with no range check here.
            event.pageIndex = pageIndex
            fireEvent(event)
        }
    }
}
