package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList

import kotlin.Unit

import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.CHOOSE_METHOD_MESSAGE_COLLAPSED
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.PAYMENT_LOADER_MESSAGE
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

/**
 * Exit action paired with PaymentLoaderEnterAction. It removes the loader bubble that action
 * added.
 */
internal class PaymentLoaderExitAction(
    private val chatItems: ArrayList<ChatItemState>,
) : Function2<ChatStateMachineRepository.Event?, Any?, Unit> {
    override fun invoke(event: ChatStateMachineRepository.Event?, payload: Any?) {
        // PAYMENT_PROCESSING keeps the loader shown. Every other event, including null, removes it
        // together with the collapsed method choice. The payload is not read.
        if (event != ChatStateMachineRepository.Event.PAYMENT_PROCESSING) {
            chatItems.removeBubbles(CHOOSE_METHOD_MESSAGE_COLLAPSED)
            chatItems.removeBubbles(PAYMENT_LOADER_MESSAGE)
        }
    }
}
