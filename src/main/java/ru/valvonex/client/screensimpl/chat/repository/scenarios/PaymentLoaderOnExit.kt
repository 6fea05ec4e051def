/*
 * Exit action that removes the collapsed method-choice message and the payment loader, except when
 * the exit event is PAYMENT_PROCESSING.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.CHOOSE_METHOD_MESSAGE_COLLAPSED
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.PAYMENT_LOADER_MESSAGE
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class PaymentLoaderOnExit(
    private val chatItems: ArrayList<ChatItemState>,
) : (ChatStateMachineRepository.Event, Any?) -> Unit {

    override fun invoke(event: ChatStateMachineRepository.Event, data: Any?) {
        // On PAYMENT_PROCESSING both bubbles are left in place, so the loader stays visible into
        // the next state.
        if (event != ChatStateMachineRepository.Event.PAYMENT_PROCESSING) {
            chatItems.removeBubbles(
                CHOOSE_METHOD_MESSAGE_COLLAPSED,
            )
            chatItems.removeBubbles(
                PAYMENT_LOADER_MESSAGE,
            )
        }
    }
}
