/*
 * Click handler for one bank plank inside a method's subitem list.
 */
package ru.valvonex.client.screensimpl.chat.holders.payment

import ru.valvonex.models.screen.state.payment.ChatPaymentMethodState

class SbpBankPlankClickAction(
    private val holder: ChatChoosePaymentMethodHolder,
    private val byError: Boolean,
    private val index: Int,
    private val innerIndex: Int,
    private val subitem: ChatPaymentMethodState,
) : Function0<Unit> {
    /**
     * Like the other click actions, it defers to processOnPlankClick rather than firing the bank
     * event itself.
     */
    override fun invoke() {
        holder.processOnPlankClick(
            SbpBankPlankEventAction(holder, byError, index, innerIndex, subitem)
        )
    }
}
