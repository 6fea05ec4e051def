/*
 * Exit callback that ignores the event and payload and runs removeBubbles for each Payment
 * constant, taking down the payment items the state added on entry.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal fun ChatPaymentScenarioSetup5OnExit(
    chatItems: ArrayList<ChatItemState>
): (Event, Any?) -> Unit = { _: Event, _: Any? ->
    Payment.values().forEach { chatItems.removeBubbles(it) }
}
