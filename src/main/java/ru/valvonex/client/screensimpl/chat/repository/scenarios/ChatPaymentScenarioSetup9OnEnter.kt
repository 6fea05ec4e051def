/*
 * Runs on entry to the add-card error state. It calls removeBubbles for every Payment constant,
 * then appends one ADD_CARD_ERROR_RESULT item built from the event data. The rest of the chat is
 * kept, unlike the success handlers, which clear the whole list.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

class ChatPaymentScenarioSetup9OnEnter(
    private val chatItems: ArrayList<ChatItemState>,
    private val resourcesWrapper: ResourcesWrapper,
) : Function3<ChatStateMachineRepository.Event, Any?, Boolean, Unit> {

    override fun invoke(
        event: ChatStateMachineRepository.Event,
        data: Any?,
        fromBundle: Boolean,
    ) {
        // Same cleanup as ChatPaymentScenarioSetup6OnEnter: one removeBubbles call for each
        // Payment constant.
        ChatPaymentItemProvider.Payment.values().forEach { chatItems.removeBubbles(it) }
        // The error item is appended after the cleanup; data is passed on unchecked and may be
        // null.
        chatItems.add(
            ChatPaymentItemProvider.Payment.ADD_CARD_ERROR_RESULT.create(
                resourcesWrapper,
                data
            )
        )
    }
}
