/*
 * Composable content for the SberPay payment method: inside the captured BoxScope it calls
 * PaymentScreen's SberPayPaymentMethod with the new-SberPay state, side offset, loading flag and
 * loader animation. The loading flag is a MutableState that PsMenuContent and
 * PsMenuSelectionChange also accept, so one holder can link this panel to the menu.
 */
package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

import com.airbnb.lottie.LottieComposition

import ru.valvonex.models.screen.state.payment.PayByNewSberPayState

internal class SberPayPaymentMethodContent(
    private val screen: PaymentScreen,
    private val scope: BoxScope,
    private val state: State<PayByNewSberPayState>,
    private val sideOffset: Dp,
    private val isNewSberPayLoading: MutableState<Boolean>,
    private val loaderComposition: LottieComposition,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // with(screen) brings the member extension into scope, and scope supplies its BoxScope
        // receiver.
        with(screen) {
            scope.SberPayPaymentMethod(
                state = state,
                sideOffset = sideOffset,
                isNewSberPayLoading = isNewSberPayLoading,
                loaderComposition = loaderComposition,
            )
        }
    }
}
