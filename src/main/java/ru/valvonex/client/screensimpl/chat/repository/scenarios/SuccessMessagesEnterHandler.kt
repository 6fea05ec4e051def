/*
 * Replaces the shared chat item list with a success message, then a notifications prompt and its
 * two answer buttons, each built from the same entry payload. SuccessMessagesStateSetup installs
 * it as the enter callback, and it ignores the event and the flag.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

class SuccessMessagesEnterHandler(
        private val chatItems: ArrayList<ChatItemState>,
        private val resourcesWrapper: ResourcesWrapper
) : Function3<ChatStateMachineRepository.Event, Any?, Boolean, Unit>{
    override fun invoke(p1: ChatStateMachineRepository.Event, p2: Any?, p3: Boolean) {
        chatItems.clear()
        // The append order fixes the list order: result message, prompt, enable button, then
        // not-now button.
        chatItems.add(ChatPaymentItemProvider.Payment.SUCCESS_RESULT_MESSAGE.create(resourcesWrapper, p2))
        chatItems.add(ChatPaymentItemProvider.Payment.ENABLE_NOTIFICATIONS_MESSAGE.create(resourcesWrapper, p2))
        chatItems.add(ChatPaymentItemProvider.Payment.ENABLE_NOTIFICATIONS_BUTTON.create(resourcesWrapper, p2))
        chatItems.add(ChatPaymentItemProvider.Payment.NOT_NOW_BUTTON.create(resourcesWrapper, p2))
    }

}
