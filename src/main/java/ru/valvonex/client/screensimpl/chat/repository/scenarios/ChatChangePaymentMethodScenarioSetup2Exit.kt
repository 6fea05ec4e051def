/*
 * Exit action paired with ChatChangePaymentMethodScenarioSetup2Enter. It hands removeBubbles the
 * error message, the methods choice and the collapsed header that the entry action added. It
 * ignores both the event and extra, so cleanup is the same whichever event leaves the state.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList

import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatChangePaymentMethodItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class ChatChangePaymentMethodScenarioSetup2Exit(
    private val chatItems: ArrayList<ChatItemState>,
) : (ChatStateMachineRepository.Event, Any?) -> Unit {

    override fun invoke(event: ChatStateMachineRepository.Event, extra: Any?) {
        // The payment-provider kinds go in one call and the change-method header in another, since
        // they come from different enums.
        chatItems.removeBubbles(
            ChatPaymentItemProvider.Payment.AMOUNT_EXCEED_ERROR_MESSAGE,
            ChatPaymentItemProvider.Payment.PAYMENT_ERROR_METHODS_CHOICE
        )
        chatItems.removeBubbles(ChatChangePaymentMethodItemProvider.ChangePaymentMethod.CHOOSE_METHOD_MESSAGE_COLLAPSED)
    }
}
