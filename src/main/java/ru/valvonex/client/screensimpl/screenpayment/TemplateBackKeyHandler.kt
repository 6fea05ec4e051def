/*
 * Key handler for the card template. On Back it returns focus to the selected menu item and
 * consumes the event; every other key returns false and is not consumed.
 */
package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.input.key.KeyEvent
import ru.valvonex.uikit.compose.DpadFocusRequester

private class TemplateBackKeyHandler(
    private val psMenuItemFocusRequesters: List<DpadFocusRequester>,
    private val psMenuSelectedIndex: MutableIntState,
): (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        return if (event.nativeKeyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            // getOrNull skips focusing when the index is -1 or out of range, but Back is still
            // consumed.
            psMenuItemFocusRequesters.getOrNull(psMenuSelectedIndex.intValue)?.requestFocus()
            true
        } else {
            false
        }
    }
}
