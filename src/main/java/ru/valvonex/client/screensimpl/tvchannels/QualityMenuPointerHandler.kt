/*
 * Consumes every pointer change in the Initial pass, so the handlers that run after it see the
 * changes already consumed. The loop never returns on its own and ends only when the pointer-input
 * coroutine is cancelled.
 */
package ru.valvonex.client.screensimpl.tvchannels

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope

private object QualityMenuPointerHandler {
    suspend operator fun invoke(scope: PointerInputScope) {
        scope.awaitPointerEventScope {
            while (true) {
                val event = awaitPointerEvent(PointerEventPass.Initial)
                event.changes.forEach { it.consume() }
            }
        }
    }
}
