/*
 * Groups D-pad helpers: an atomic timestamp set when the object is created, a set of confirm-style
 * key codes, and a key listener that reports every event as not handled.
 */
package ru.valvonex.uikit.compose

import androidx.compose.ui.input.key.KeyEvent
import java.util.concurrent.atomic.AtomicLong
import android.view.KeyEvent as NativeKeyEvent

object DpadHelper {

  private val lastTimeHidden = AtomicLong(System.currentTimeMillis())

  private val disallowedKeyCodes = setOf(NativeKeyEvent.KEYCODE_DPAD_CENTER,
                                         NativeKeyEvent.KEYCODE_SPACE,
                                         NativeKeyEvent.KEYCODE_NUMPAD_ENTER,
                                         NativeKeyEvent.KEYCODE_ENTER)

  // Key events are never consumed here
  val keyEventListener: (KeyEvent) -> Boolean = { _ ->
    false
  }
}
