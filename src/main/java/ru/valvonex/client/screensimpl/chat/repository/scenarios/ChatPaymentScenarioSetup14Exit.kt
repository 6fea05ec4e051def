/*
 * Exit action for the saved-card state. It runs removeBubbles for every Payment value on the
 * shared chatItems list and adds nothing, ignoring event and payload.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

class ChatPaymentScenarioSetup14Exit(
    private val chatItems: ArrayList<ChatItemState>,
) : Function2<Event?, Any?, Unit> {

    override fun invoke(event: Event?, payload: Any?) {
        ChatPaymentItemProvider.Payment.values().forEach { chatItems.removeBubbles(it) }
    }
}
