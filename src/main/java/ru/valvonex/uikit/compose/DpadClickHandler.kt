/*
 * Turns key events from the center, space, enter and numpad-enter keys into click and long-click
 * callbacks, counting key-downs in a shared IntRef. Both down and up events for these keys return
 * true, which consumes them. Any other key returns false, so it keeps propagating.
 */
package ru.valvonex.uikit.compose

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import kotlin.jvm.internal.Ref

// Key up after exactly one key down is a click; a repeated key down is a long click.
class DpadClickHandler(
    private val actionDownCounter: Ref.IntRef,
    private val onClick: () -> Unit,
    private val onLongClick: (() -> Unit)?
) : Function1<KeyEvent, Boolean> {

    override fun invoke(event: KeyEvent): Boolean {
        val nativeEvent = event.nativeKeyEvent
        return when {
            (event.type == KeyEventType.KeyUp &&
                    (Key(nativeEvent.keyCode) == Key.DirectionCenter ||
                            Key(nativeEvent.keyCode) == Key.Spacebar ||
                            Key(nativeEvent.keyCode) == Key.Enter ||
                            Key(nativeEvent.keyCode) == Key.NumPadEnter)) -> {

                // A quick tap gives down (0→1) then up at 1, which fires onClick. After a long
                // press the count is above 1, so no click fires. Every confirm-key up resets the
                // count to 0.
                if (actionDownCounter.element == 1) {
                    onClick()
                }

                actionDownCounter.element = 0
                true
            }

            (event.type == KeyEventType.KeyDown &&
                    (Key(nativeEvent.keyCode) == Key.DirectionCenter ||
                            Key(nativeEvent.keyCode) == Key.Spacebar ||
                            Key(nativeEvent.keyCode) == Key.Enter ||
                            Key(nativeEvent.keyCode) == Key.NumPadEnter)) -> {


                // Holding the key gives down (0→1), then a repeat at 1, which fires onLongClick
                // and moves the count to 2. Later repeats do not fire again.
                if (actionDownCounter.element == 1) {
                    onLongClick?.invoke()
                }

                actionDownCounter.element++
                true
            }

            else -> false
        }
    }
}
