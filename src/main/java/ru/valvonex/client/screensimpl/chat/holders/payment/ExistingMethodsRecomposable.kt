/*
 * Composable wrapper that binds a holder to a screen state, so that invoking it draws
 * holder.ExistingMethods for that state.
 */
package ru.valvonex.client.screensimpl.chat.holders.payment

import androidx.compose.runtime.Composable
import ru.valvonex.client.screensimpl.chat.state.payment.ChatChoosePaymentMethodState

internal class ExistingMethodsRecomposable(
    private val holder: ChatChoosePaymentMethodHolder,
    private val state: ChatChoosePaymentMethodState,
) {
    @Composable
    operator fun invoke() {
        holder.ExistingMethods(state = state)
    }
}
