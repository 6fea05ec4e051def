/*
 * Exit action for the Google Play payment state. When the exit is caused by
 * GOOGLE_PLAY_DIALOG_DISMISS, it keeps every bubble. On any other event it removes the six bubbles
 * the payment steps can leave, including the method-choice messages. Keeping them on dismiss pairs
 * with the enter action's repeat branch, which reuses the existing bubbles instead of adding new
 * ones.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentContentItemProvider.PaymentContent.BUY_FROM_GOOGLE_PLAY_BUTTON
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentContentItemProvider.PaymentContent.BUY_FROM_GOOGLE_PLAY_MESSAGE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentContentItemProvider.PaymentContent.CHOOSE_METHOD_MESSAGE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.CHOOSE_METHOD_MESSAGE_COLLAPSED
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class GooglePlayPaymentOnExit(
    private val chatItems: ArrayList<ChatItemState>,
) : (ChatStateMachineRepository.Event, Any?) -> Unit {

    override fun invoke(event: ChatStateMachineRepository.Event, data: Any?) {
        when (event) {
            ChatStateMachineRepository.Event.GOOGLE_PLAY_DIALOG_DISMISS -> {
                // bubbles stay when the dialog is only dismissed
            }
            else -> {
                // The first call removes the method-choice message and the Google Play buy message
                // and button.
                chatItems.removeBubbles(
                    CHOOSE_METHOD_MESSAGE,
                    BUY_FROM_GOOGLE_PLAY_MESSAGE,
                    BUY_FROM_GOOGLE_PLAY_BUTTON,
                )
                // The second call removes the collapsed choice message, the change-method button
                // and the agreements. The change-method button is listed even though the enter
                // action adds it only when the payload asks for it.
                chatItems.removeBubbles(
                    CHOOSE_METHOD_MESSAGE_COLLAPSED,
                    CHANGE_PAYMENT_BUTTON,
                    PAYMENT_AGREEMENTS_MESSAGE,
                )
            }
        }
    }
}
