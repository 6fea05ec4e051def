/*
 * Removes the Sberpay block from the shared chat list when its state is left.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentContentItemProvider.PaymentContent
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class NewSberpayExit(
    private val chatItems: ArrayList<ChatItemState>
) : (Event, Any?) -> Unit {

    override fun invoke(chatParams: Event, args: Any?) {
        // Only SHOW_METHOD_NEW_SBERPAY keeps these items. Every other event clears them.
        if (chatParams != Event.SHOW_METHOD_NEW_SBERPAY) {
            // Убираем элементы блока при переходе по другому событию
            chatItems.removeBubbles(PaymentContent.CHOOSE_METHOD_MESSAGE)
            // The list matches what NewSberpayEnter appends, plus the collapsed choose-method
            // message. Removing both choose-method variants means neither one survives, whichever
            // provider created it.
            chatItems.removeBubbles(
                Payment.EXISTING_CARD,
                Payment.BUY_FROM_SBERPAY_BUTTON,
                Payment.PAYMENT_AGREEMENTS_MESSAGE,
                Payment.CHOOSE_METHOD_MESSAGE_COLLAPSED
            )
        }
    }
}
