/*
 * Holds the payment screen's state holders and renders them through PaymentScreen.Screen from its
 * composable invoke. These are the start/stop lifecycle state, the main payment state, the new
 * SberPay, SBP and bank-card flow states, and the loader and error states. All are read-only State
 * values, so this class only passes them on.
 */
package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.payment.PayByNewBankCardState
import ru.valvonex.models.screen.state.payment.PayByNewSberPayState
import ru.valvonex.models.screen.state.payment.PayByNewSbpState
import ru.valvonex.models.screen.state.payment.PaymentErrorState
import ru.valvonex.models.screen.state.payment.PaymentLoaderState
import ru.valvonex.models.screen.state.payment.PaymentState

private class ScreenComposable(
    private val screen: PaymentScreen,
    private val onStartStopScreenState: State<OnStartStopScreenState>,
    private val screenState: State<PaymentState>,
    private val payByNewSberPayState: State<PayByNewSberPayState>,
    private val payByNewSbpState: State<PayByNewSbpState>,
    private val payByNewBankCardState: State<PayByNewBankCardState>,
    private val loaderState: State<PaymentLoaderState>,
    private val errorState: State<PaymentErrorState>,
) {

    @Composable
    operator fun invoke() {
        // Arguments are passed by name because the names differ: payByNewSbpState becomes
        // stateSbpPay and payByNewBankCardState becomes stateNewCard.
        screen.Screen(
            onStartStopScreenState = onStartStopScreenState,
            state = screenState,
            stateSberPay = payByNewSberPayState,
            stateSbpPay = payByNewSbpState,
            stateNewCard = payByNewBankCardState,
            loaderState = loaderState,
            errorState = errorState,
        )
    }
}
