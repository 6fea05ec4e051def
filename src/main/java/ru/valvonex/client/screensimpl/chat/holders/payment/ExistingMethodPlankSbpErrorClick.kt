/*
 * Click action for an existing method plank shown in its error case. It fires
 * PaymentErrorMethodExistingSbpEvent with the stored index and the state's title, and reads the
 * title only when invoked.
 */
package ru.valvonex.client.screensimpl.chat.holders.payment

import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.screen.state.payment.ChatPaymentMethodState

internal class ExistingMethodPlankSbpErrorClick(
    private val holder: ChatChoosePaymentMethodHolder,
    private val index: Int,
    private val state: ChatPaymentMethodState,
): () -> Unit {
    override fun invoke() {
        holder.bus.fireEvent(ChatEvents.PaymentErrorMethodExistingSbpEvent(index, state.title))
    }
}
