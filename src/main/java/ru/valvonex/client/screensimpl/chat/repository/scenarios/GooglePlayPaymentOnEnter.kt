/*
 * Enter action for the Google Play payment state. On a first showing it sets an A/B flag in the
 * shared context and appends the buy message, the buy button, an optional change-method button and
 * the agreements message. On a repeat showing it only resets the buy button's loading flag, so
 * re-entry does not duplicate bubbles.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.extensions.updateChatItem
import ru.valvonex.client.screensimpl.chat.interactor.payment.content.ChatSetupPaymentContentInteractor.PaymentPayload
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentContentItemProvider.PaymentContent.BUY_FROM_GOOGLE_PLAY_BUTTON
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentContentItemProvider.PaymentContent.BUY_FROM_GOOGLE_PLAY_MESSAGE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class GooglePlayPaymentOnEnter(
    private val contextData: ChatContextData,
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (ChatStateMachineRepository.Event, Any?, Boolean) -> Unit {

    override fun invoke(event: ChatStateMachineRepository.Event, data: Any?, alreadyShow: Boolean) {
        when {
            !alreadyShow -> {
                // Writes false under this key in the shared context each time the bubbles are
                // first shown.
                contextData.mAbTestAndWatchStatus["no_payment_bubble_esttvod_android"] = false

                // On a first showing, data must be a PaymentPayload; any other value, including
                // null, makes the cast throw.
                val paymentData = data as PaymentPayload
                chatItems += BUY_FROM_GOOGLE_PLAY_MESSAGE
                    .create(resources, data)
                chatItems += BUY_FROM_GOOGLE_PLAY_BUTTON
                    .create(resources, data)
                // The change-method button is added only when the payload asks for it, and it sits
                // between the buy button and the agreements.
                if (paymentData.withChangePaymentMethod) {
                    chatItems += CHANGE_PAYMENT_BUTTON.create(resources, null)
                }
                chatItems += PAYMENT_AGREEMENTS_MESSAGE.create(resources, null)
            }
            else -> {
                // The bubbles already exist, so only the buy button's loading flag is cleared.
                // This assumes the matched item is a ChatButtonState.
                chatItems.updateChatItem(BUY_FROM_GOOGLE_PLAY_BUTTON) { clearButtonLoading(it as ChatButtonState) }
            }
        }
    }
}
