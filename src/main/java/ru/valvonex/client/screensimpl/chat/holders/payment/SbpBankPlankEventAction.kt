/*
 * Fires the event for a chosen bank subitem, carrying the parent method's index, the subitem's
 * position within its list and the subitem's title. byError selects the error-flow event or the
 * normal one.
 */
package ru.valvonex.client.screensimpl.chat.holders.payment

import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.screen.state.payment.ChatPaymentMethodState

class SbpBankPlankEventAction(
    private val holder: ChatChoosePaymentMethodHolder,
    private val byError: Boolean,
    private val index: Int,
    private val innerIndex: Int,
    private val subitem: ChatPaymentMethodState,
) : Function0<Unit> {
    override fun invoke() {
        // Both branches send the same three values; only the event class differs.
        holder.bus.fireEvent(
            if (byError) {
                // A null subitem title is sent as an empty string, so the event always receives a
                // non-null name.
                ChatEvents.PaymentErrorMethodNewSbpBankEvent(
                    index,
                    innerIndex,
                    subitem.title ?: "",
                )
            } else {
                ChatEvents.PaymentMethodNewSbpBankEvent(
                    index,
                    innerIndex,
                    subitem.title ?: "",
                )
            }
        )
    }
}
