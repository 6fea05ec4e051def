/*
 * Exit handler for the force-renew bank-card state that clears the card input message and the
 * payment items (both error messages, web view, change button, agreements) by passing them to
 * removeBubbles.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatChangePaymentMethodItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class ChatForceRenewErrorBankCardExit(
    private val chatItems: ArrayList<ChatItemState>
) : (ChatStateMachineRepository.Event, Any?) -> Unit {
    override fun invoke(event: ChatStateMachineRepository.Event, payload: Any?) {
        // On PAYMENT_PROCESS_UPDATE nothing is removed, so the items stay in the list while the
        // bank-card transition handler toggles the change-payment button in place.
        if(event != ChatStateMachineRepository.Event.PAYMENT_PROCESS_UPDATE) {
            removeBubbles(
                chatItems,
                ChatChangePaymentMethodItemProvider.ChangePaymentMethod.BANK_CARD_INPUT_MESSAGE
            )
            removeBubbles(
                chatItems,
                ChatPaymentItemProvider.Payment.AMOUNT_EXCEED_ERROR_MESSAGE,
                ChatPaymentItemProvider.Payment.DEFAULT_ERROR_MESSAGE,
                ChatPaymentItemProvider.Payment.BANK_CARD_WEB_VIEW,
                ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON,
                ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE
            )
        }
    }
}
