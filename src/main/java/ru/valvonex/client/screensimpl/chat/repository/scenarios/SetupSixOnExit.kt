/*
 * Exit action that runs on any leaving event other than SHOW_METHOD_NEW_SBERPAY. It removes the
 * choose-method message, its collapsed form, the processing message and the change-payment button;
 * the last two are what SetupSixOnEnter appends.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentContentItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class SetupSixOnExit(
    private val chatItems: MutableList<ChatItemState>,
) : Function2<ChatStateMachineRepository.Event, Any?, Unit> {

    override fun invoke(event: ChatStateMachineRepository.Event, p2: Any?) {
        // Leaving on SHOW_METHOD_NEW_SBERPAY keeps all four kinds in the list, and every other
        // event clears them.
        if (event != ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBERPAY) {
            chatItems.removeBubbles(*arrayOf(ChatPaymentContentItemProvider.PaymentContent.CHOOSE_METHOD_MESSAGE))
            // The payment-content CHOOSE_METHOD_MESSAGE is removed in the call above, separately
            // from these payment-provider kinds.
            chatItems.removeBubbles(
                arrayOf(
                    ChatPaymentItemProvider.Payment.CHOOSE_METHOD_MESSAGE_COLLAPSED,
                    ChatPaymentItemProvider.Payment.PAYMENT_PROCESSING_MESSAGE,
                    ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON,
                )
            )
        }
    }
}
