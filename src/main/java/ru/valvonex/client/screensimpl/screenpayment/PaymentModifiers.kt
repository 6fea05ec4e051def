/*
 * Builds a focus modifier for an existing menu item. Moving start or left sends focus to the given
 * requester, and pressing Back sends focus there as well.
 */
package ru.valvonex.client.screensimpl.screenpayment

import android.view.KeyEvent
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.input.key.onKeyEvent

fun Modifier.Companion.existingPsMenuItemNavRules(focusRequester: FocusRequester): Modifier =
    this
        .focusProperties {
            start = focusRequester
            left = focusRequester
        }.onKeyEvent {
            // Any other key returns false and passes on to other handlers. Returning true for Back
            // consumes it, so handlers further up never see it.
            if (it.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_BACK) {
                focusRequester.requestFocus()
                true
            } else {
                false
            }
        }
