/*
 * Applies the same rule as PsMenuItemFocusProperties: right and end moves proceed only from the
 * item whose index equals psMenuSelectedIndex.
 */
package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

internal class PsMenuItemFocusProperties4(
    private val psMenuSelectedIndex: MutableIntState,
    private val index: Int,
) : (FocusProperties) -> Unit {

    override fun invoke(p1: FocusProperties) {
        // Example: a selected index of 0 with item index 0 gives Default; item index 3 gives
        // Cancel.
        val focusTarget = if (psMenuSelectedIndex.intValue == index) {
            FocusRequester.Default
        } else {
            FocusRequester.Cancel
        }
        p1.right = focusTarget
        p1.end = focusTarget
    }
}
