/*
 * Exit callback that clears the new-bank-card payment bubbles from the shared chat list unless the
 * triggering event keeps the user in the same step. As a plain Function2 it takes the event as p1
 * and ignores p2. Returning Unit satisfies the Any? result type.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList


import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatLinkPaymentMethodItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentSubscriptionItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class NewBankCardExitHandler(
    private val chatItems: ArrayList<ChatItemState>
) : Function2<Any?, Any?, Any?> {
    /**
     * Unchecked cast: a first argument that is not an Event throws ClassCastException before
     * anything is removed.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val event = p1 as ChatStateMachineRepository.Event

        // Two events leave the list untouched: SHOW_METHOD_NEW_BANK_CARD and
        // PAYMENT_PROCESS_UPDATE. For example, PAYMENT_PROCESS_UPDATE keeps the change-payment
        // button, so NewBankCardStateHandler can still toggle it on that event.
        if (event != ChatStateMachineRepository.Event.SHOW_METHOD_NEW_BANK_CARD) {
            if (event == ChatStateMachineRepository.Event.PAYMENT_PROCESS_UPDATE) {
                // при обновлении процесса оплаты элементы остаются на месте
            } else {
                // The three calls cover every type NewBankCardStateHandler appends, plus the
                // choose-method bubbles. They are grouped by the provider enum each type belongs
                // to.
                chatItems.removeBubbles(
                    types = arrayOf(
                        ChatPaymentSubscriptionItemProvider.PaymentSubscription.UPSALE_WARNING,
                        ChatPaymentSubscriptionItemProvider.PaymentSubscription.CHOOSE_METHOD_MESSAGE
                    )
                )
                chatItems.removeBubbles(
                    types = arrayOf(
                        ChatPaymentItemProvider.Payment.CHOOSE_METHOD_MESSAGE_COLLAPSED,
                        ChatPaymentItemProvider.Payment.BANK_CARD_INPUT_MESSAGE,
                        ChatPaymentItemProvider.Payment.BANK_CARD_WEB_VIEW,
                        ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON,
                        ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE
                    )
                )
                chatItems.removeBubbles(
                    types = arrayOf(
                        ChatLinkPaymentMethodItemProvider.LinkPaymentMethod.BANK_CARD_INPUT_AGREEMENTS_MESSAGE
                    )
                )
            }
        }
        return Unit
    }
}
