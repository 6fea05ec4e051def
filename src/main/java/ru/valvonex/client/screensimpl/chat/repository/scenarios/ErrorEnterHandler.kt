/*
 * Replaces the whole shared chat item list with one error-result item built from the entry
 * payload. ErrorStateSetup installs it as the enter callback, and it ignores the event and the
 * Boolean flag.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

class ErrorEnterHandler(
    private val chatItems: ArrayList<ChatItemState>,
    private val resourcesWrapper: ResourcesWrapper
) : Function3<ChatStateMachineRepository.Event, Any?, Boolean, Unit>{

    override fun invoke(p1: ChatStateMachineRepository.Event, p2: Any?, p3: Boolean) {
        // Clearing first leaves the error item as the only entry, whatever earlier steps added.
        chatItems.clear()
        chatItems.add(ChatPaymentItemProvider.Payment.ERROR_RESULT.create(resourcesWrapper, p2))
    }
}
