/*
 * Consumes every pointer change in the initial pass while the flag is set; with the flag off the
 * modifier is returned unchanged.
 */
package ru.valvonex.client.screensimpl.player.marathon.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Блокировка касаний для всех событий
 */
internal fun Modifier.blockClicksWhen(isClicksBlocked: Boolean): Modifier {
    if (!isClicksBlocked) return this

    return this.pointerInput(Unit) {
        awaitPointerEventScope {
            while (true) {
                // The initial pass reaches this node before its children, so they receive changes
                // already consumed.
                val event = awaitPointerEvent(PointerEventPass.Initial)
                event.changes.forEach {
                    it.consume()
                }
            }
        }
    }
}
