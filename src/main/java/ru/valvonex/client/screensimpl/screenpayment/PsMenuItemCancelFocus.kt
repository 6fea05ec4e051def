/*
 * Focus-properties block that cancels focus moves to the right and to the end from the element it
 * is applied to, so focus stays put.
 */
package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

internal object PsMenuItemCancelFocus : (FocusProperties) -> Unit {

    override fun invoke(p1: FocusProperties) {
        p1.right = FocusRequester.Cancel
        p1.end = FocusRequester.Cancel
    }
}
