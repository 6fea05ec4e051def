package ru.valvonex.uikit.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import android.view.KeyEvent as NativeKeyEvent

/**
 * Calls [onBackClick] when Back, Delete, Escape or Forward Delete is released while this element
 * or a child has focus ([BackClickKeyHandler]).
 */
fun Modifier.onBackClick(onBackClick: () -> Unit): Modifier = onKeyEvent(BackClickKeyHandler(onBackClick))

/**
 *   Вызывает [onBackClick] при отпускании клавиш Back, Delete, Escape или Forward Delete.
 */
private class BackClickKeyHandler(private val onBackClick: () -> Unit) : (KeyEvent) -> Boolean {

  /**
   * These match the Android KeyEvent codes of the same names.
   */
  private val KEYCODE_BACK = 4
  private val KEYCODE_ESCAPE = 111
  private val KEYCODE_FORWARD_DEL = 112

  override fun invoke(event: KeyEvent): Boolean {
    event.nativeKeyEvent.run {
      return when {

        // Only key release triggers the action. Key presses are not consumed and keep propagating.
        action != NativeKeyEvent.ACTION_UP -> false

        else -> when (keyCode) {
          NativeKeyEvent.KEYCODE_DEL, KEYCODE_FORWARD_DEL,
          KEYCODE_BACK, KEYCODE_ESCAPE -> {
            onBackClick.invoke()
            // true consumes the event.
            true
          }

          else -> false
        }
      }
    }
  }
}
