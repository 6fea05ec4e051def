/*
 * Callback for a change of selection in the payment-method menu: it passes the new index, the
 * screen state, the selected and focused indices, the template state and the three new-payment
 * loading flags to PaymentScreen.navigatePsMenu. It keeps no state of its own; any updates go
 * through the shared holders it was built with.
 */
package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import ru.valvonex.models.screen.state.payment.PaymentState

internal class PsMenuSelectionChange(
    private val screen: PaymentScreen,
    private val screenState: State<PaymentState>,
    private val psMenuSelectedIndex: MutableIntState,
    private val existingPsMenuFocusedIndex: MutableIntState,
    private val templateState: MutableIntState,
    private val isNewSberPayLoading: MutableState<Boolean>,
    private val isNewSbpLoading: MutableState<Boolean>,
    private val isNewBankCardLoading: MutableState<Boolean>,
) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        // p1 is the newly chosen menu index and goes in the second position, after screenState.
        screen.navigatePsMenu(
            screenState,
            p1,
            psMenuSelectedIndex,
            existingPsMenuFocusedIndex,
            templateState,
            isNewSberPayLoading,
            isNewSbpLoading,
            isNewBankCardLoading,
        )
    }
}
