/*
 * Adds the payment loader bubble to the shared chat list when its state is entered, and ignores
 * the event and payload.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList

import kotlin.Unit

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.PAYMENT_LOADER_MESSAGE
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class PaymentLoaderEnterAction(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : Function3<ChatStateMachineRepository.Event?, Any?, Boolean, Unit> {
    override fun invoke(p1: ChatStateMachineRepository.Event?, p2: Any?, isRestore: Boolean) {
        // A restore adds nothing, and only a fresh entry appends the loader bubble.
        if (!isRestore) {
            chatItems.add(PAYMENT_LOADER_MESSAGE.create(resources, null))
        }
    }
}
