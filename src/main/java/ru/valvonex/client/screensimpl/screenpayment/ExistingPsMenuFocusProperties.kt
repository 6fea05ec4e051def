/*
 * Sets the exit rule of a focus target to ExistingPsMenuExitFocus, built over the shared index and
 * the screen state.
 */
package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusProperties

import ru.valvonex.models.screen.state.payment.PaymentState

private class ExistingPsMenuFocusProperties(
    private val existingPsMenuFocusedIndex: MutableIntState,
    private val screenState: State<PaymentState>,
) : (FocusProperties) -> Unit {

    override fun invoke(focusProperties: FocusProperties) {
        // It holds the state objects rather than their values, so the index and list size are read
        // when focus exits.
        focusProperties.exit = ExistingPsMenuExitFocus(
            existingPsMenuFocusedIndex = existingPsMenuFocusedIndex,
            screenState = screenState,
        )
    }
}
