/*
 * Removes the bubbles that the choose-method enter action may have added from the shared chat list
 * when the state machine leaves that step. The event and payload are ignored. Both message
 * variants are listed, so cleanup covers whichever branch entry took.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList

import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatChangePaymentMethodItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

@Suppress("DuplicatedCode")
internal class ChooseMethodExitAction(
    private val chatItems: ArrayList<ChatItemState>,
) : (ChatStateMachineRepository.Event, Any?) -> Unit {
    override fun invoke(event: ChatStateMachineRepository.Event, data: Any?) {
        chatItems.apply {
            removeBubbles(
                types = arrayOf(
                    ChatChangePaymentMethodItemProvider.ChangePaymentMethod.CHOOSE_METHOD_MESSAGE,
                    ChatChangePaymentMethodItemProvider.ChangePaymentMethod.CHOOSE_METHOD_MESSAGE_COLLAPSED
                )
            )
            // The processing message and the change button are listed together in a second call,
            // because entry adds the button only when choosing another method is enabled.
            removeBubbles(
                types = arrayOf(ChatPaymentItemProvider.Payment.PAYMENT_PROCESSING_MESSAGE, ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON)
            )
        }
    }
}
