/*
 * Requests focus through the given requester only when needOpenKeyboard is true; otherwise it does
 * nothing.
 */
package ru.valvonex.uikit.compose.ds.input

import androidx.compose.ui.focus.FocusRequester

internal suspend fun requestEditBoxFocus(
    needOpenKeyboard: Boolean,
    focusRequester: FocusRequester,
) {
    if (needOpenKeyboard) {
        focusRequester.requestFocus()
    }
}
