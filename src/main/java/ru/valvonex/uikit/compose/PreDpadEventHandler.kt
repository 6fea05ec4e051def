/*
 * Handles key-down events with the same dispatch as DpadEventHandler, except that the direction
 * and back callbacks return a Boolean that decides consumption, in place of a fixed flag. Each
 * matched key runs its callback first and then anyDpad with the same key. The confirm keys call
 * onCenter, ignore its result and are never reported as consumed.
 */
package ru.valvonex.uikit.compose

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

internal class PreDpadEventHandler(
    private val onLeft: () -> Boolean,
    private val anyDpad: (Key) -> Unit,
    private val onRight: () -> Boolean,
    private val onUp: () -> Boolean,
    private val onDown: () -> Boolean,
    private val onBack: () -> Boolean,
    private val onCenter: () -> Boolean,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        val nativeKeyEvent = event.nativeKeyEvent
        var eventProcessed = false
        if (event.type == KeyEventType.KeyDown) {
            val key = Key(nativeKeyEvent.keyCode)
            if (key == Key.DirectionLeft || key == Key.SystemNavigationLeft) {
                // The callback runs before anyDpad, so anyDpad sees any state that the callback
                // changed.
                val preconsumed = onLeft()
                anyDpad(Key(nativeKeyEvent.keyCode))
                // The result is inverted. A callback returning true, like PreDpadAlwaysTrue1, lets
                // the event pass on, and returning false reports it consumed. Every direction and
                // back branch follows this rule.
                eventProcessed = !preconsumed
            } else if (key == Key.DirectionRight || key == Key.SystemNavigationRight) {
                val preconsumed = onRight()
                anyDpad(Key(nativeKeyEvent.keyCode))
                eventProcessed = !preconsumed
            } else if (key == Key.DirectionUp || key == Key.SystemNavigationUp) {
                val preconsumed = onUp()
                anyDpad(Key(nativeKeyEvent.keyCode))
                eventProcessed = !preconsumed
            } else if (key == Key.DirectionDown || key == Key.SystemNavigationDown) {
                val preconsumed = onDown()
                anyDpad(Key(nativeKeyEvent.keyCode))
                eventProcessed = !preconsumed
            } else if (key == Key.Back || key == Key.Escape || key == Key.Backspace || key == Key.Delete) {
                val preconsumed = onBack()
                anyDpad(Key(nativeKeyEvent.keyCode))
                eventProcessed = !preconsumed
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
        // Key-up events, unrecognised keys and confirm keys always return false here.
        return eventProcessed
    }
}
