/*
 * Replaces the payment bubbles in chatItems with an error message followed by a processing
 * message.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class ChatAcceptSubscriptionInvitationUniversalScenarioSetup7OnEnter(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (ChatStateMachineRepository.Event, Any?, Boolean) -> Unit {

    override fun invoke(event: ChatStateMachineRepository.Event, payload: Any?, firstEntry: Boolean) {
        // Calls removeBubbles once for each Payment entry, so every kind of payment bubble,
        // including the two added next, is cleared before adding. The event, payload and
        // firstEntry flag are never consulted.
        ChatPaymentItemProvider.Payment.entries.forEach { element ->
            chatItems.removeBubbles(element)
        }
        chatItems.add(
            ChatPaymentItemProvider.Payment.PAYMENT_ERROR_MESSAGE.create(
                resources,
                null
            )
        )
        chatItems.add(ChatPaymentItemProvider.Payment.PAYMENT_PROCESSING_MESSAGE.create(resources, null))
    }
}
