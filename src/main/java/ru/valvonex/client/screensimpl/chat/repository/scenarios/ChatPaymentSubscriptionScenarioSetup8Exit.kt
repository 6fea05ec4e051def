package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentSubscriptionItemProvider.PaymentSubscription
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

/**
 * Exit handler paired with ChatPaymentSubscriptionScenarioSetup8Enter: leaving by
 * SHOW_METHOD_EXISTING_BANK_CARD keeps the bubbles, any other event removes them.
 */
internal class ChatPaymentSubscriptionScenarioSetup8Exit(
    private val chatItems: ArrayList<ChatItemState>,
) : ((ChatStateMachineRepository.Event, Any?) -> Unit) {

    override fun invoke(event: ChatStateMachineRepository.Event, payload: Any?) {
        if (event != ChatStateMachineRepository.Event.SHOW_METHOD_EXISTING_BANK_CARD) {
            chatItems.removeBubbles(
                PaymentSubscription.UPSALE_WARNING,
                PaymentSubscription.CHOOSE_METHOD_MESSAGE
            )
            chatItems.removeBubbles(
                Payment.EXISTING_CARD,
                Payment.BUY_FROM_CARD_BUTTON,
                Payment.PAYMENT_AGREEMENTS_MESSAGE,
                Payment.CHOOSE_METHOD_MESSAGE_COLLAPSED
            )
        }
    }
}
