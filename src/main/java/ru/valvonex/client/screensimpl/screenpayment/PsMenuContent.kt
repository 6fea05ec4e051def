/*
 * Composable slot content that renders the payment-method menu by handing every state holder it
 * was built with to PaymentScreen.PsMenu. The holders are passed as State objects, not read
 * values, so PsMenu reads them itself and sees later changes. PsMenuSelectionChange takes the same
 * kinds of holders for navigatePsMenu, so building both from the same objects keeps menu drawing
 * and navigation on one shared state.
 */
package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

import ru.valvonex.models.screen.state.payment.PaymentState
import ru.valvonex.uikit.compose.DpadFocusRequester

internal class PsMenuContent(
    private val screen: PaymentScreen,
    private val screenState: State<PaymentState>,
    private val psMenuSelectedIndex: MutableIntState,
    private val psMenuItemFocusRequesters: List<DpadFocusRequester>,
    private val menuWidth: Dp,
    private val isNewSberPayLoading: MutableState<Boolean>,
    private val isNewSbpLoading: MutableState<Boolean>,
    private val isNewBankCardLoading: MutableState<Boolean>,
    private val existingPsMenuFocusedIndex: MutableIntState,
    private val templateState: MutableIntState,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // No .value is read here, so this invoke does not itself subscribe to any of these states;
        // all reads happen inside PsMenu.
        screen.PsMenu(
            screenState = screenState,
            psMenuSelectedIndex = psMenuSelectedIndex,
            psMenuItemFocusRequesters = psMenuItemFocusRequesters,
            menuWidth = menuWidth,
            isNewSberPayLoading = isNewSberPayLoading,
            isNewSbpLoading = isNewSbpLoading,
            isNewBankCardLoading = isNewBankCardLoading,
            existingPsMenuFocusedIndex = existingPsMenuFocusedIndex,
            templateState = templateState,
        )
    }
}
