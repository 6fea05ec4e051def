/*
 * Click action that picks the event for an existing method plank from the method's type and then
 * fires it on the holder's bus. EXISTING_SBERPAY, EXISTING_SBP and EXISTING_BANK_CARD each map to
 * their own event, which carries the plank index and the method title.
 */
package ru.valvonex.client.screensimpl.chat.holders.payment

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.screen.state.payment.ChatPaymentMethodState
import ru.valvonex.models.screen.state.payment.PaymentMethodType
import ru.valvonex.utils.Assert

internal class ExistingMethodPlankTypeClick(
    private val holder: ChatChoosePaymentMethodHolder,
    private val state: ChatPaymentMethodState,
    private val index: Int,
): () -> Unit {
    override fun invoke() {
        val event = when (state.type) {
            PaymentMethodType.EXISTING_SBERPAY -> ChatEvents.PaymentMethodExistingSberPayEvent(index, state.title)
            PaymentMethodType.EXISTING_SBP -> ChatEvents.PaymentMethodExistingSbpEvent(index, state.title)
            PaymentMethodType.EXISTING_BANK_CARD -> ChatEvents.PaymentMethodExistingBankCardEvent(index, state.title)
            else -> ScreenEvent().also {
                Assert.fail("Unknown Type in try to fire click!")
            }
        }
        holder.bus.fireEvent(event)
    }
}
