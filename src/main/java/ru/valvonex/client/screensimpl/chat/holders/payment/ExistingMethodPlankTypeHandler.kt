/*
 * Type plank callback that wraps the holder, state and index into an ExistingMethodPlankTypeClick
 * and passes it to processOnPlankClick, instead of choosing and firing the event itself.
 */
package ru.valvonex.client.screensimpl.chat.holders.payment

import ru.valvonex.models.screen.state.payment.ChatPaymentMethodState

internal class ExistingMethodPlankTypeHandler(
    private val holder: ChatChoosePaymentMethodHolder,
    private val state: ChatPaymentMethodState,
    private val index: Int,
): () -> Unit {
    override fun invoke() {
        holder.processOnPlankClick(
            ExistingMethodPlankTypeClick(
                holder = holder,
                state = state,
                index = index
            )
        )
    }
}
