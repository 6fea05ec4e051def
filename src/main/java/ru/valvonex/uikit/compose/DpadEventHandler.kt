/*
 * Turns a Compose key event into calls on the supplied callbacks, and only on key-down. Arrow and
 * system navigation keys run the matching direction callback, and Back, Escape, Backspace and
 * Delete run onBack. The confirm keys run onCenter, and each matched key is then passed to
 * anyDpad. The Boolean it returns is the consumed flag for key handling, so allowFocusLeave
 * decides whether direction and back presses stop here or pass on to focus movement.
 */
package ru.valvonex.uikit.compose

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

internal class DpadEventHandler(
    private val onLeft: () -> Unit,
    private val anyDpad: (Key) -> Unit,
    private val allowFocusLeave: Boolean,
    private val onRight: () -> Unit,
    private val onUp: () -> Unit,
    private val onDown: () -> Unit,
    private val onBack: () -> Unit,
    private val onCenter: () -> Unit,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        val nativeKeyEvent = event.nativeKeyEvent
        var eventProcessed = false
        if (event.type == KeyEventType.KeyDown) {
            val key = Key(nativeKeyEvent.keyCode)
            if (key == Key.DirectionLeft || key == Key.SystemNavigationLeft) {
                onLeft()
                anyDpad(Key(nativeKeyEvent.keyCode))
                // With allowFocusLeave true this stays false and the press continues to the focus
                // system; with false the handler reports it consumed. The other four direction and
                // back branches follow the same rule.
                eventProcessed = !allowFocusLeave
            } else if (key == Key.DirectionRight || key == Key.SystemNavigationRight) {
                onRight()
                anyDpad(Key(nativeKeyEvent.keyCode))
                eventProcessed = !allowFocusLeave
            } else if (key == Key.DirectionUp || key == Key.SystemNavigationUp) {
                onUp()
                anyDpad(Key(nativeKeyEvent.keyCode))
                eventProcessed = !allowFocusLeave
            } else if (key == Key.DirectionDown || key == Key.SystemNavigationDown) {
                onDown()
                anyDpad(Key(nativeKeyEvent.keyCode))
                eventProcessed = !allowFocusLeave
            } else if (key == Key.Back || key == Key.Escape || key == Key.Backspace || key == Key.Delete) {
                onBack()
                anyDpad(Key(nativeKeyEvent.keyCode))
                eventProcessed = !allowFocusLeave
            } else if (
                key == Key.DirectionCenter ||
                key == Key.Spacebar ||
                key == Key.Enter ||
                key == Key.NumPadEnter
            ) {
                // центральная кнопка и клавиши подтверждения
                onCenter()
                anyDpad(Key(nativeKeyEvent.keyCode))
            }
        }
        // Key-up events, unmatched keys and the confirm keys all leave this false.
        return eventProcessed
    }
}
