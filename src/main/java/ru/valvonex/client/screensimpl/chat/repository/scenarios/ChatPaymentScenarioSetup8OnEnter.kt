/*
 * Runs on entry to the change-card success state. It clears the whole chat list and leaves a
 * single CHANGE_CARD_SUCCESS_RESULT item built from the event data.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

class ChatPaymentScenarioSetup8OnEnter(
    private val chatItems: ArrayList<ChatItemState>,
    private val resourcesWrapper: ResourcesWrapper,
) : Function3<ChatStateMachineRepository.Event, Any?, Boolean, Unit> {

    override fun invoke(
        event: ChatStateMachineRepository.Event,
        data: Any?,
        fromBundle: Boolean,
    ) {
        // Everything in the shared list goes, so this result item is the only item left
        // afterwards.
        chatItems.clear()
        // data goes to create without any type check; null is passed on as it is.
        chatItems.add(ChatPaymentItemProvider.Payment.CHANGE_CARD_SUCCESS_RESULT.create(
            resourcesWrapper,
            data
        ))
    }
}
