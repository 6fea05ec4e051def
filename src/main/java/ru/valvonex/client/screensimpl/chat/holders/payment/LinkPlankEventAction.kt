/*
 * Turns a click on a payment method plank into one event on the holder's bus. The method's type
 * picks the event family, and byError picks between the plain and the PaymentError variant. The
 * list index travels unchanged into the event.
 */
package ru.valvonex.client.screensimpl.chat.holders.payment

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.screen.state.payment.ChatPaymentMethodState
import ru.valvonex.models.screen.state.payment.PaymentMethodType
import ru.valvonex.utils.Assert

class LinkPlankEventAction(
    private val holder: ChatChoosePaymentMethodHolder,
    private val method: ChatPaymentMethodState,
    private val byError: Boolean,
    private val index: Int,
) : Function0<Unit> {
    override fun invoke() {
        // Exactly one fireEvent call is made for each invoke, whichever branch is taken. For
        // example, NEW_SBP with byError true and index 2 fires PaymentErrorMethodNewSbpEvent(2).
        holder.bus.fireEvent(when (method.type) {
            // All four known types follow the same pattern: byError true gives the PaymentError
            // event, false gives the plain one, both with the same index.
            PaymentMethodType.NEW_SBERPAY -> {
                if (byError) {
                    ChatEvents.PaymentErrorMethodNewSberPayEvent(index)
                } else {
                    ChatEvents.PaymentMethodNewSberPayEvent(index)
                }
            }
            PaymentMethodType.NEW_SBP -> {
                if (byError) {
                    ChatEvents.PaymentErrorMethodNewSbpEvent(index)
                } else {
                    ChatEvents.PaymentMethodNewSbpEvent(index)
                }
            }
            PaymentMethodType.NEW_BANK_CARD -> {
                if (byError) {
                    ChatEvents.PaymentErrorMethodNewBankCardEvent(index)
                } else {
                    ChatEvents.PaymentMethodNewBankCardEvent(index)
                }
            }
            PaymentMethodType.GOOGLE_PLAY -> {
                if (byError) {
                    ChatEvents.PaymentErrorMethodGooglePlayEvent(index)
                } else {
                    ChatEvents.PaymentMethodGooglePlayEvent(index)
                }
            }
            else -> {
                // Any other type, such as the NEW_SBP_SBER family drawn as SBP subitems, lands
                // here. The ScreenEvent is created before Assert.fail, so if control returns from
                // it, a bare ScreenEvent is what gets fired.
                val event = ScreenEvent()
                Assert.fail("Unknown Type in try to fire click!")
                event
            }
        })
    }
}
