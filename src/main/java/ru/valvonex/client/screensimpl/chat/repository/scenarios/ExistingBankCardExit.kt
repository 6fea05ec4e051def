/*
 * Clears the saved-card payment block from the shared chat list when this state is left by any
 * event other than the one that shows it again.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentContentItemProvider.PaymentContent
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class ExistingBankCardExit(
    private val chatItems: ArrayList<ChatItemState>
) : (Event, Any?) -> Unit {

    override fun invoke(chatParams: Event, args: Any?) {
        // Leaving by SHOW_METHOD_EXISTING_BANK_CARD keeps the items, because that event leads to
        // the matching card content state. The message from the content provider and the collapsed
        // payment message are both removed, so neither variant lingers.
        if (chatParams != Event.SHOW_METHOD_EXISTING_BANK_CARD) {
            // Убираем элементы блока сохранённой карты при переходе по другому событию
            chatItems.removeBubbles(PaymentContent.CHOOSE_METHOD_MESSAGE)
            chatItems.removeBubbles(
                Payment.CHOOSE_METHOD_MESSAGE_COLLAPSED,
                Payment.EXISTING_CARD,
                Payment.BUY_FROM_CARD_BUTTON,
                Payment.PAYMENT_AGREEMENTS_MESSAGE
            )
        }
    }
}
