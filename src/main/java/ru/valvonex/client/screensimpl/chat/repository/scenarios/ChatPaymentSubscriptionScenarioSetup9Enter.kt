/*
 * Entry handler that appends two payment items to the shared chat list: a message made with a null
 * argument, then a bank-card web view built from the entry argument.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class ChatPaymentSubscriptionScenarioSetup9Enter(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (Event, Any?, Boolean) -> Unit {
    override fun invoke(input: Event, event: Any?, payload: Boolean) {
        chatItems.add(ChatPaymentItemProvider.Payment.BUY_FROM_CARD_CVV_SENDED_MESSAGE.create(resources, null))
        // Added second, so the web view follows the message in the list, and the event value goes
        // to create as received.
        chatItems.add(ChatPaymentItemProvider.Payment.BANK_CARD_WEB_VIEW.create(resources, event))
    }
}
