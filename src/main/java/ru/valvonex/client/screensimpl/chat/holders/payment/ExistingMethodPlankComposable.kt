/*
 * Binds one existing payment method's state to its position so that invoking this object inside
 * composition draws that method's plank through holder.ExistingMethodPlank.
 */
package ru.valvonex.client.screensimpl.chat.holders.payment

import androidx.compose.runtime.Composable
import ru.valvonex.models.screen.state.payment.ChatPaymentMethodState

internal class ExistingMethodPlankComposable(
    private val holder: ChatChoosePaymentMethodHolder,
    private val index: Int,
    private val state: ChatPaymentMethodState,
) {
    @Composable
    operator fun invoke() {
        holder.ExistingMethodPlank(
            state = state,
            index = index
        )
    }
}
