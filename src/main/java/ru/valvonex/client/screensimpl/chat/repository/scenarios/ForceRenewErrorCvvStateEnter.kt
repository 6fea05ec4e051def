/*
 * When the CVV state is entered, appends one payment loader item to the shared chatItems list; the
 * CVV Exit class removes it again.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.PAYMENT_LOADER_MESSAGE
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class ForceRenewErrorCvvStateEnter(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper
) : Function3<ChatStateMachineRepository.Event, Any?, Boolean, Unit> {
    override fun invoke(event: ChatStateMachineRepository.Event, _fromState: Any?, _isSameState: Boolean) {
        // No extra data is passed to the provider, only resources.
        chatItems += PAYMENT_LOADER_MESSAGE.create(resources, null)
    }
}
