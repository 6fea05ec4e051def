/*
 * Click handler for a payment method plank that does not fire its event directly.
 */
package ru.valvonex.client.screensimpl.chat.holders.payment

import ru.valvonex.models.screen.state.payment.ChatPaymentMethodState

class LinkPlankClickAction(
    private val holder: ChatChoosePaymentMethodHolder,
    private val method: ChatPaymentMethodState,
    private val byError: Boolean,
    private val index: Int,
) : Function0<Unit> {
    /**
     * Wraps the event in LinkPlankEventAction and gives it to holder.processOnPlankClick, which
     * controls whether and when the event is fired.
     */
    override fun invoke() {
        holder.processOnPlankClick(
            LinkPlankEventAction(holder, method, byError, index)
        )
    }
}
