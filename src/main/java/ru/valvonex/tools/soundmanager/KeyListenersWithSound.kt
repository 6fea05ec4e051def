/*
 * Defines two key listeners that move focus for D-pad and system navigation keys. The vertical one
 * handles up and down only, and the other handles all four directions. Each acts only on key-down
 * events and obtains the sound manager through blockingGet on every such event.
 */
package ru.valvonex.tools.soundmanager

import android.view.KeyEvent
import android.view.View

import ru.valvonex.client.di.blockingGet
import ru.valvonex.tools.di.SoundManagerComponentHolder

val verticalNavigationKeyListener =
    View.OnKeyListener { view, keyCode, event ->
        if (event.action != KeyEvent.ACTION_DOWN) {
            return@OnKeyListener false
        }
        val soundManager =
            blockingGet(SoundManagerComponentHolder).soundManager()
        // The when yields a focus direction for a matched key, or null otherwise. The listener
        // returns true for any matched key even when focusSearch finds no view, so DPAD_UP on the
        // top item is still consumed.
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> View.FOCUS_UP.also { view.focusSearch(it)?.requestFocus() }
            KeyEvent.KEYCODE_DPAD_DOWN -> View.FOCUS_DOWN.also { view.focusSearch(it)?.requestFocus() }
            KeyEvent.KEYCODE_SYSTEM_NAVIGATION_UP -> View.FOCUS_UP.also { view.focusSearch(it)?.requestFocus() }
            KeyEvent.KEYCODE_SYSTEM_NAVIGATION_DOWN -> View.FOCUS_DOWN.also { view.focusSearch(it)?.requestFocus() }
            else -> null
        } != null
    }

val navigationKeyListener =
    View.OnKeyListener { view, keyCode, event ->
        if (event.action != KeyEvent.ACTION_DOWN) {
            return@OnKeyListener false
        }
        val soundManager =
            blockingGet(SoundManagerComponentHolder).soundManager()
        // The mapping here matches the vertical listener, plus left and right. Each
        // SYSTEM_NAVIGATION code moves focus the same way as its D-pad counterpart.
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> View.FOCUS_UP.also { view.focusSearch(it)?.requestFocus() }
            KeyEvent.KEYCODE_DPAD_DOWN -> View.FOCUS_DOWN.also { view.focusSearch(it)?.requestFocus() }
            KeyEvent.KEYCODE_DPAD_LEFT -> View.FOCUS_LEFT.also { view.focusSearch(it)?.requestFocus() }
            KeyEvent.KEYCODE_DPAD_RIGHT -> View.FOCUS_RIGHT.also { view.focusSearch(it)?.requestFocus() }
            KeyEvent.KEYCODE_SYSTEM_NAVIGATION_UP -> View.FOCUS_UP.also { view.focusSearch(it)?.requestFocus() }
            KeyEvent.KEYCODE_SYSTEM_NAVIGATION_DOWN -> View.FOCUS_DOWN.also { view.focusSearch(it)?.requestFocus() }
            KeyEvent.KEYCODE_SYSTEM_NAVIGATION_LEFT -> View.FOCUS_LEFT.also { view.focusSearch(it)?.requestFocus() }
            KeyEvent.KEYCODE_SYSTEM_NAVIGATION_RIGHT -> View.FOCUS_RIGHT.also { view.focusSearch(it)?.requestFocus() }
            else -> null
        } != null
    }
