/*
 * Card tap handler: collapses expanded meta information first and only toggles playback when it is
 * already collapsed.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.MutableState
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.PlayPauseClickEvent

/**
 * Если метаинформация развёрнута, сворачивает её,
 * иначе посылает событие Паузы/Плея [PlayPauseClickEvent].
 */
internal class FlowCardMetaToggleAction(
    private val fireEvent: (ScreenEvent) -> Unit,
    private val itemIndex: Int,
    private val isMetaCollapsed: MutableState<Boolean>,
) : () -> Unit {
    override operator fun invoke() {
        // Example: if the value is false, flagged is true and the call only collapses with no
        // event; the next call sees true and sends PlayPauseClickEvent(itemIndex).
        val flagged = isMetaCollapsed.value.not()
        if (flagged) {
            isMetaCollapsed.value = true // Скрываем метаинфу.
        } else {
            PlayPauseClickEvent(itemIndex)
                .let(fireEvent)
        }
    }
}
