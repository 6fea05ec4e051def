/*
 * Enter callback that ignores the event and the boolean flag. It empties the whole shared chat
 * list, not only the payment bubbles, and leaves one SUCCESS_RESULT item built from the transition
 * payload.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal fun ChatPaymentScenarioSetup21OnEnter(
    chatItems: ArrayList<ChatItemState>,
    resourcesWrapper: ResourcesWrapper
): (Event, Any?, Boolean) -> Unit = { _: Event, payload: Any?, _: Boolean ->
    chatItems.clear()
    chatItems.add(Payment.SUCCESS_RESULT.create(resourcesWrapper, payload))
}
