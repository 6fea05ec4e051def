/*
 * Blocks rightward and end-direction focus moves from its element, with the same rule as
 * PsMenuItemCancelFocus.
 */
package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

internal object PsMenuItemCancelFocusAlt : (FocusProperties) -> Unit {

    override fun invoke(p1: FocusProperties) {
        p1.right = FocusRequester.Cancel
        p1.end = FocusRequester.Cancel
    }
}
