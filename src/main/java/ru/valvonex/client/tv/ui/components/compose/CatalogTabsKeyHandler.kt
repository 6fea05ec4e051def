/*
 * Key handling for one tab, built once per tab with its index. It returns true to consume a key
 * and false to let the layout handle it.
 */
package ru.valvonex.client.tv.ui.components.compose

import android.view.KeyEvent

internal class CatalogTabsKeyHandler(
    private val index: Int,
    private val titles: Array<String>,
    private val onFocusUp: () -> Unit,
    private val onFocusDown: () -> Unit,
) : (Int) -> Boolean {

    // Swallows horizontal moves past the first or last tab; vertical moves go to the callbacks.
    override fun invoke(keyCode: Int): Boolean {
        return when (keyCode) {
            // Diagonal keys follow the plain horizontal rule. With three titles, index 0 consumes
            // left and index 2 consumes right, while index 1 passes both on.
            KeyEvent.KEYCODE_DPAD_DOWN_LEFT -> {
                index == 0
            }
            KeyEvent.KEYCODE_DPAD_DOWN_RIGHT -> {
                index == titles.size - 1
            }
            KeyEvent.KEYCODE_DPAD_LEFT -> index == 0
            KeyEvent.KEYCODE_DPAD_RIGHT -> index == titles.size - 1
            // Vertical keys are consumed on every tab, whatever its index, after the callback
            // runs.
            KeyEvent.KEYCODE_DPAD_UP -> {
                onFocusUp()
                true
            }
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                onFocusDown()
                true
            }
            else -> false
        }
    }
}
