/*
 * When the CVV state is left, removes the payment loader bubble that the CVV Enter class added, so
 * the loader does not remain in the shared chatItems list.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.PAYMENT_LOADER_MESSAGE
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class ForceRenewErrorCvvStateExit(
    private val chatItems: ArrayList<ChatItemState>
) : Function2<ChatStateMachineRepository.Event, Any?, Unit> {
    override fun invoke(event: ChatStateMachineRepository.Event, _fromState: Any?) {
        chatItems.removeBubbles(PAYMENT_LOADER_MESSAGE)
    }
}
