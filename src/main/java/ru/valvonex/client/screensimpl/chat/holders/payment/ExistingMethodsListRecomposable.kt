/*
 * Composable wrapper that holds a slice of methods together with the position of the slice's first
 * entry in the full list, and draws them through holder.ExistingMethodsList when invoked.
 */
package ru.valvonex.client.screensimpl.chat.holders.payment

import androidx.compose.runtime.Composable
import ru.valvonex.models.screen.state.payment.ChatPaymentMethodState
import ru.valvonex.uikit.compose.ImmutableArray

internal class ExistingMethodsListRecomposable(
    private val holder: ChatChoosePaymentMethodHolder,
    private val methods: ImmutableArray<ChatPaymentMethodState>,
    private val startIndex: Int,
) {
    @Composable
    operator fun invoke() {
        holder.ExistingMethodsList(
            methods = methods,
            startIndex = startIndex
        )
    }
}
