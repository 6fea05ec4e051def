package ru.valvonex.client.screensimpl.tvchannels

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Поглощает все события указателя на начальном проходе, не пропуская их дальше.
 */
private suspend fun PointerInputScope.consumePointerEvents() {
    awaitPointerEventScope {
        while (true) {
            // Initial pass runs parent before children, so descendants receive every change
            // already consumed.
            val event = awaitPointerEvent(pass = PointerEventPass.Initial)
            event.changes.forEach { it.consume() }
        }
    }
}
