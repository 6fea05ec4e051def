/*
 * Removes the three bubbles added by the payment-error enter action from the shared chat list once
 * the state is left. The event and payload are unused.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList

import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatChangePaymentMethodItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

@Suppress("DuplicatedCode")
internal class PaymentErrorExitAction(
    private val chatItems: ArrayList<ChatItemState>,
) : (ChatStateMachineRepository.Event, Any?) -> Unit {
    override fun invoke(event: ChatStateMachineRepository.Event, data: Any?) {
        chatItems.apply {
            // The collapsed choose-method message is removed on its own. The error message and the
            // method choice are removed together in the following call.
            removeBubbles(
                types = arrayOf(ChatChangePaymentMethodItemProvider.ChangePaymentMethod.CHOOSE_METHOD_MESSAGE_COLLAPSED)
            )
            removeBubbles(
                types = arrayOf(ChatPaymentItemProvider.Payment.PAYMENT_ERROR_MESSAGE, ChatPaymentItemProvider.Payment.PAYMENT_ERROR_METHODS_CHOICE)
            )
        }
    }
}
