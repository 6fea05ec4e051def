/*
 * Builds the chat bubbles for entering the new-bank-card subscription step and appends them to the
 * shared chat list in a fixed order. It reads the event payload as the new-bank-card interactor's
 * subscription payload. The payload's flags pick which optional bubbles appear, and its
 * description and template feed the card input message and the web view.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewBankCardInteractor.PaymentSubscriptionPayload
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatLinkPaymentMethodItemProvider.LinkPaymentMethod.BANK_CARD_INPUT_AGREEMENTS_MESSAGE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.AMOUNT_EXCEED_ERROR_MESSAGE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.BANK_CARD_INPUT_MESSAGE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.BANK_CARD_WEB_VIEW
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.PAYMENT_HACKY_EMPTY_MESSAGE
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class ChatPaymentSubscriptionSetup11OnEnter(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper
) : (Event, Any?, Boolean) -> Unit {

    override fun invoke(
        event: Event,
        eventPayload: Any?,
        fromHistory: Boolean
    ) {
        // When the state is entered from history, nothing is appended and the list stays exactly
        // as it was.
        if (!fromHistory) {
            val wrapper = resources
            // The unchecked cast throws if the payload is null or of another type, so every event
            // leading here must carry a PaymentSubscriptionPayload.
            val tempPayload =
                eventPayload as PaymentSubscriptionPayload
            // Array order is the append order. For example, with withChangePaymentMethod false and
            // isTrial true, five items are added: the empty message, the amount-exceed error, the
            // card input, the web view, then the card input agreements.
            arrayOf(
                PAYMENT_HACKY_EMPTY_MESSAGE.create(wrapper, null),
                AMOUNT_EXCEED_ERROR_MESSAGE.create(wrapper, null),
                BANK_CARD_INPUT_MESSAGE.create(wrapper, tempPayload.extraDescription),
                BANK_CARD_WEB_VIEW.create(wrapper, tempPayload.template),
                if (tempPayload.withChangePaymentMethod) {
                    CHANGE_PAYMENT_BUTTON.create(wrapper, null)
                } else {
                    // This null slot is dropped by filterNotNull, so no change-payment button is
                    // added.
                    null
                },
                if (tempPayload.isTrial) {
                    BANK_CARD_INPUT_AGREEMENTS_MESSAGE.create(wrapper, null)
                } else {
                    PAYMENT_AGREEMENTS_MESSAGE.create(wrapper, null)
                }
            ).filterNotNull().forEach(chatItems::add)
        }
    }
}
