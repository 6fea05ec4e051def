/*
 * Exit action for the state configured by SetupFive. On every leaving event except
 * SHOW_METHOD_EXISTING_SBP, it removes the choose-method message, the collapsed choose-method
 * message and the three payment bubbles that SetupFiveOnEnter appended.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentContentItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class SetupFiveOnExit(
    private val chatItems: MutableList<ChatItemState>,
) : Function2<ChatStateMachineRepository.Event, Any?, Unit> {

    override fun invoke(event: ChatStateMachineRepository.Event, p2: Any?) {
        // SHOW_METHOD_EXISTING_SBP leads to PAYMENT_CONTENT_FROM_EXISTING_SBP, so the bubbles are
        // kept for that state. CHOOSE_PAYMENT_METHOD, for example, takes this branch and removes
        // them.
        if (event != ChatStateMachineRepository.Event.SHOW_METHOD_EXISTING_SBP) {
            // CHOOSE_METHOD_MESSAGE belongs to the payment-content provider rather than the
            // payment provider, so it is removed in its own call.
            chatItems.removeBubbles(*arrayOf(ChatPaymentContentItemProvider.PaymentContent.CHOOSE_METHOD_MESSAGE))
            chatItems.removeBubbles(
                arrayOf(
                    ChatPaymentItemProvider.Payment.EXISTING_SBP,
                    ChatPaymentItemProvider.Payment.BUY_FROM_SBP_BUTTON,
                    ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE,
                    ChatPaymentItemProvider.Payment.CHOOSE_METHOD_MESSAGE_COLLAPSED
                )
            )
        }
    }
}
