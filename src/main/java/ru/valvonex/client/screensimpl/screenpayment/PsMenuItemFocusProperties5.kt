/*
 * Applies the same rule as PsMenuItemFocusProperties: right and end moves proceed only from the
 * item whose index equals psMenuSelectedIndex.
 */
package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

internal class PsMenuItemFocusProperties5(
    private val psMenuSelectedIndex: MutableIntState,
    private val index: Int,
) : (FocusProperties) -> Unit {

    override fun invoke(p1: FocusProperties) {
        // The selected index is read on each call, not captured at construction, so the result
        // follows the current selection.
        val focusTarget = if (psMenuSelectedIndex.intValue == index) {
            FocusRequester.Default
        } else {
            FocusRequester.Cancel
        }
        p1.right = focusTarget
        p1.end = focusTarget
    }
}
