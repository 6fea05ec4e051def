/*
 * Handles entry into the change-card error state by clearing every payment bubble from the shared
 * chat list and appending a single error-result bubble built from the transition params.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class PaymentChangeCardErrorActionHandler(
    private val chatItems: ArrayList<ChatItemState>,
    private val resourcesWrapper: ResourcesWrapper,
) : Function3<Event, Any?, Boolean, Unit> {

    override fun invoke(event: Event, params: Any?, isReentry: Boolean) {
        // Each `Payment` kind is removed in turn, so any payment bubble left by an earlier state
        // is cleared before the result is added, whatever kind it was.
        ChatPaymentItemProvider.Payment.values().forEach { removeBubbles(chatItems, arrayOf(it)) }
        // `params` is handed on unchanged from the state machine's `invoke` call.
        chatItems.add(ChatPaymentItemProvider.Payment.CHANGE_CARD_ERROR_RESULT.create(resourcesWrapper, params))
    }
}
