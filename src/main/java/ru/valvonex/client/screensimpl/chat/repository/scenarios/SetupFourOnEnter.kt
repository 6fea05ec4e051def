/*
 * Entry action that, unless the entry is a restore, appends a payment error message followed by a
 * processing message to the end of the shared chat list. The event and the payload are not read.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class SetupFourOnEnter(
    private val chatItems: MutableList<ChatItemState>,
    private val resources: ResourcesWrapper
) : Function3<ChatStateMachineRepository.Event?, Any?, Boolean, Unit> {

    override fun invoke(event: ChatStateMachineRepository.Event?, p2: Any?, isRestore: Boolean) {
        // Each non-restore entry adds exactly these two items in this order, while a restore adds
        // nothing.
        if (!isRestore) {
            chatItems.add(ChatPaymentItemProvider.Payment.PAYMENT_ERROR_MESSAGE.create(resources, null))
            chatItems.add(ChatPaymentItemProvider.Payment.PAYMENT_PROCESSING_MESSAGE.create(resources, null))
        }
    }
}
