/*
 * Error plank callback that wraps the index and state into an ExistingMethodPlankSbpErrorClick and
 * passes it to holder.processOnPlankClick, so the error event takes the same route as the other
 * plank clicks.
 */
package ru.valvonex.client.screensimpl.chat.holders.payment

import ru.valvonex.models.screen.state.payment.ChatPaymentMethodState

internal class ExistingMethodPlankSbpErrorHandler(
    private val holder: ChatChoosePaymentMethodHolder,
    private val index: Int,
    private val state: ChatPaymentMethodState,
): () -> Unit {
    override fun invoke() {
        holder.processOnPlankClick(
            ExistingMethodPlankSbpErrorClick(
                holder = holder,
                index = index,
                state = state
            )
        )
    }
}
