/*
 * Per-item focus rule for the payment-method menu, comparing the item's fixed index with the
 * shared selected index. Cancel stops the move.
 */
package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

internal class PsMenuItemFocusProperties(
    private val psMenuSelectedIndex: MutableIntState,
    private val index: Int,
) : (FocusProperties) -> Unit {

    override fun invoke(p1: FocusProperties) {
        // Only the selected menu item lets focus move to the right
        val focusTarget = if (psMenuSelectedIndex.intValue == index) {
            // Default leaves the next target to the normal focus search; for example, selected
            // index 2 and item index 2 give Default, while item index 1 gives Cancel.
            FocusRequester.Default
        } else {
            FocusRequester.Cancel
        }
        // Setting end as well as right makes the rule hold in right-to-left layouts, where end
        // points left.
        p1.right = focusTarget
        p1.end = focusTarget
    }
}
