/*
 * Clears the new-bank-card subscription bubbles when the state is left, unless the leaving event
 * is AMOUNT_EXCEED_WITHOUT_CHOICE or PAYMENT_PROCESS_UPDATE; on those two events the list is
 * untouched. The removal set covers every kind ChatPaymentSubscriptionSetup11OnEnter may add. It
 * also covers CHOOSE_METHOD_MESSAGE_COLLAPSED and the subscription CHOOSE_METHOD_MESSAGE, which
 * that enter handler never adds.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.AMOUNT_EXCEED_WITHOUT_CHOICE
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PAYMENT_PROCESS_UPDATE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatLinkPaymentMethodItemProvider.LinkPaymentMethod.BANK_CARD_INPUT_AGREEMENTS_MESSAGE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.AMOUNT_EXCEED_ERROR_MESSAGE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.BANK_CARD_INPUT_MESSAGE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.BANK_CARD_WEB_VIEW
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.CHOOSE_METHOD_MESSAGE_COLLAPSED
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.PAYMENT_HACKY_EMPTY_MESSAGE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentSubscriptionItemProvider.PaymentSubscription.CHOOSE_METHOD_MESSAGE
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class ChatPaymentSubscriptionSetup11OnExit(
    private val chatItems: ArrayList<ChatItemState>
) : (Event, Any?) -> Unit {

    override fun invoke(event: Event, eventPayload: Any?) {
        // ChatPaymentSubscriptionSetup11 routes both skipped events to new-bank-card states, so
        // the card form and its error bubble stay in the list across them.
        if (event != AMOUNT_EXCEED_WITHOUT_CHOICE && event != PAYMENT_PROCESS_UPDATE) {
            // Also includes the collapsed method-choice message, which
            // ChatPaymentSubscriptionSetup12OnExit appends when the method choice is left, so that
            // bubble goes too.
            chatItems.removeBubbles(*arrayOf(
                PAYMENT_HACKY_EMPTY_MESSAGE,
                CHOOSE_METHOD_MESSAGE_COLLAPSED,
                AMOUNT_EXCEED_ERROR_MESSAGE,
                BANK_CARD_INPUT_MESSAGE,
                BANK_CARD_WEB_VIEW,
                CHANGE_PAYMENT_BUTTON,
                PAYMENT_AGREEMENTS_MESSAGE
            ))

            chatItems.removeBubbles(*arrayOf(CHOOSE_METHOD_MESSAGE))

            // This kind is listed because, on a trial, the enter handler adds it instead of
            // PAYMENT_AGREEMENTS_MESSAGE.
            chatItems.removeBubbles(*arrayOf(BANK_CARD_INPUT_AGREEMENTS_MESSAGE))
        }
    }
}
