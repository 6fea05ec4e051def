/*
 * Removes the new-payment step's bubbles from the shared chat list on exit. The exception is the
 * exit event SHOW_METHOD_NEW_SBERPAY, which leaves the list unchanged. The payload is not used.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentSubscriptionItemProvider.PaymentSubscription
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class NewSberPayOnExit(
    private val chatItems: ArrayList<ChatItemState>,
) : ((ChatStateMachineRepository.Event, Any?) -> Unit) {

    override fun invoke(event: ChatStateMachineRepository.Event, payload: Any?) {
        if (event != ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBERPAY) {
            // Also names CHOOSE_METHOD_MESSAGE kinds, which NewSberPayOnEnter itself never
            // appends.
            chatItems.removeBubbles(
                PaymentSubscription.UPSALE_WARNING,
                PaymentSubscription.CHOOSE_METHOD_MESSAGE,
            )
            // Covers the processing message and the change-payment button that the enter handler
            // may add.
            chatItems.removeBubbles(
                Payment.CHOOSE_METHOD_MESSAGE_COLLAPSED,
                Payment.PAYMENT_PROCESSING_MESSAGE,
                Payment.CHANGE_PAYMENT_BUTTON
            )
        }
    }
}
