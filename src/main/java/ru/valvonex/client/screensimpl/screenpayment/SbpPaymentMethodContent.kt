/*
 * Holds the arguments for PaymentScreen.SbpPaymentMethod, and its composable invoke passes them on
 * unchanged. These are the box scope, the SBP payment state, the side offset, the SBP loading flag
 * and the Lottie composition, which may be null and is forwarded as it is.
 */
package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import com.airbnb.lottie.LottieComposition
import ru.valvonex.models.screen.state.payment.PayByNewSbpState

private class SbpPaymentMethodContent(
    private val screen: PaymentScreen,
    private val scope: BoxScope,
    private val state: State<PayByNewSbpState>,
    private val sideOffset: Dp,
    private val isNewSbpLoading: MutableState<Boolean>,
    private val composition: LottieComposition?,
) {
    @Composable
    operator fun invoke() {
        screen.SbpPaymentMethod(scope, state, sideOffset, isNewSbpLoading, composition)
    }
}
