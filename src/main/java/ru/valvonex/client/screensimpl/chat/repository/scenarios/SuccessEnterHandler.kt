/*
 * Replaces the shared chat item list with a single success-result item built from the entry
 * payload. SuccessStateSetup installs it, and it ignores the event and the Boolean flag.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

class SuccessEnterHandler(
    private val chatItems: ArrayList<ChatItemState>,
    private val resourcesWrapper: ResourcesWrapper
) : Function3<ChatStateMachineRepository.Event, Any?, Boolean, Unit>{
    override fun invoke(p1: ChatStateMachineRepository.Event, p2: Any?, p3: Boolean) {
        // Clearing drops every earlier item, including any purchase buttons or option bubbles.
        chatItems.clear()
        chatItems.add(ChatPaymentItemProvider.Payment.SUCCESS_RESULT.create(resourcesWrapper, p2))
    }

}
