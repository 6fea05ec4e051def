/*
 * Removes the new-card block from the shared chat list when its state is left, except on the event
 * that shows it again and on payment progress updates.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentContentItemProvider.PaymentContent
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class NewBankCardExit(
    private val chatItems: ArrayList<ChatItemState>
) : (Event, Any?) -> Unit {

    override fun invoke(chatParams: Event, args: Any?) {
        // PAYMENT_PROCESS_UPDATE is excluded so the block, including CHANGE_PAYMENT_BUTTON, stays
        // in the list for the update branch of NewBankCardEnter. Every other event removes the
        // block and both choose-method messages.
        if (chatParams != Event.SHOW_METHOD_NEW_BANK_CARD && chatParams != Event.PAYMENT_PROCESS_UPDATE) {
            // Убираем элементы блока новой карты при переходе по другому событию
            chatItems.removeBubbles(PaymentContent.CHOOSE_METHOD_MESSAGE)
            chatItems.removeBubbles(
                Payment.CHOOSE_METHOD_MESSAGE_COLLAPSED,
                Payment.BANK_CARD_INPUT_MESSAGE,
                Payment.BANK_CARD_WEB_VIEW,
                Payment.CHANGE_PAYMENT_BUTTON,
                Payment.PAYMENT_AGREEMENTS_MESSAGE
            )
        }
    }
}
