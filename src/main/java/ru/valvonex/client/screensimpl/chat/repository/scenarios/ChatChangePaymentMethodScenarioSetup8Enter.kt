/*
 * Returns the enter handler for the payment-error state, which adds an error message followed by a
 * processing message.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal fun ChatChangePaymentMethodScenarioSetup8Enter(
    chatItems: ArrayList<ChatItemState>,
    resources: ResourcesWrapper,
) = fun(event: Event, _: Any?, isPopup: Boolean) {
    // On a popup entry the list is left unchanged; the event and payload are ignored in both
    // cases.
    if (!isPopup) {
        chatItems += Payment.PAYMENT_ERROR_MESSAGE.create(resources, null)
        chatItems += Payment.PAYMENT_PROCESSING_MESSAGE.create(resources, null)
    }
}
