/*
 * Enter action that appends one payment loader message to the shared chat list, but only on a
 * first showing, so re-entering the state does not stack loaders.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.PAYMENT_LOADER_MESSAGE
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class PaymentLoaderOnEnter(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (ChatStateMachineRepository.Event, Any?, Boolean) -> Unit {

    override fun invoke(event: ChatStateMachineRepository.Event, data: Any?, alreadyShown: Boolean) {
        if (!alreadyShown) {
            // The loader needs no payload, so the transition data is ignored.
            chatItems += PAYMENT_LOADER_MESSAGE.create(resources, null)
        }
    }
}
