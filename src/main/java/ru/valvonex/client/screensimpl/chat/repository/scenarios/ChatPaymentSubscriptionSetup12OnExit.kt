/*
 * Replaces the expanded payment-method choice with a single collapsed message when the state is
 * left by any event other than CHOOSE_PAYMENT_METHOD. On that event the list is left as it is.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.CHOOSE_METHOD_MESSAGE_COLLAPSED
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.PAYMENT_METHODS_CHOICE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentSubscriptionItemProvider.PaymentSubscription.CHOOSE_METHOD_MESSAGE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentSubscriptionItemProvider.PaymentSubscription.UPSALE_WARNING
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class ChatPaymentSubscriptionSetup12OnExit(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (Event, Any?) -> Unit {

    override fun invoke(
        event: Event,
        eventPayload: Any?,
    ) {
        if (event != CHOOSE_PAYMENT_METHOD) {
            // Lists every kind ChatPaymentSubscriptionSetup12OnEnter can add, including the
            // optional upsale warning.
            chatItems.removeBubbles(*arrayOf(
                UPSALE_WARNING,
                CHOOSE_METHOD_MESSAGE,
            ))

            chatItems.removeBubbles(*arrayOf(
                PAYMENT_METHODS_CHOICE,
            ))

            // Appended after the removals, so it lands at the end of the list.
            // ChatPaymentSubscriptionSetup11OnExit includes this kind in what it removes.
            chatItems.add(CHOOSE_METHOD_MESSAGE_COLLAPSED.create(resources, null))
        }
    }
}
