/*
 * Click action that fires PaymentMethodAccountEvent with the stored plank index on the holder's
 * bus.
 */
package ru.valvonex.client.screensimpl.chat.holders.payment

import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class ExistingMethodPlankIndexClick(
    private val holder: ChatChoosePaymentMethodHolder,
    private val index: Int,
): () -> Unit {
    override fun invoke() {
        holder.bus.fireEvent(ChatEvents.PaymentMethodAccountEvent(index))
    }
}
