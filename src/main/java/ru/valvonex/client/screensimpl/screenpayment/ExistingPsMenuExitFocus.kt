/*
 * Decides the target when focus leaves the existing-PS menu: Down from the last entry returns
 * Cancel, which keeps focus in place, and every other exit gets Default.
 */
package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester

import ru.valvonex.models.screen.state.payment.PaymentState

internal class ExistingPsMenuExitFocus(
    private val existingPsMenuFocusedIndex: MutableIntState,
    private val screenState: State<PaymentState>,
) : (FocusDirection) -> FocusRequester {

    override fun invoke(focusDirection: FocusDirection): FocusRequester {
        // With three entries the last index is 2, so Down from 2 cancels and Down from 1 does not.
        if (existingPsMenuFocusedIndex.intValue == screenState.value.existingPsMenuItems.size - 1) {
            if (focusDirection == FocusDirection.Down) {
                return FocusRequester.Cancel
            }
        }
        return FocusRequester.Default
    }
}
