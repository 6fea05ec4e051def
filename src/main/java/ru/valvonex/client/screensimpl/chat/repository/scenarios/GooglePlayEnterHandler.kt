/*
 * Enter callback that, depending on its Boolean argument, either rebuilds the Google Play purchase
 * prompt or only resets the loading flag on that prompt's button. PaymentMethodStateSetup installs
 * it on the payment method state and gives it the shared chat item list.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.extensions.updateChatItem
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

class GooglePlayEnterHandler(
        private val contextData: ChatContextData,
        private val chatItems: ArrayList<ChatItemState>,
        private val resourcesWrapper: ResourcesWrapper
) : Function3<ChatStateMachineRepository.Event, Any?, Boolean, Unit>{
    override fun invoke(p1: ChatStateMachineRepository.Event, p2: Any?, p3: Boolean) {
        // When the flag is false, every Payment value is passed to removeBubbles before three
        // items are appended in this order: message, purchase button, change-payment button.
        if(!p3) {
            ChatPaymentItemProvider.Payment.values().forEach { chatItems.removeBubbles(it) }
            contextData.setAbTestStatus("no_payment_bubble_esttvod_android", false)
            chatItems.add(ChatPaymentItemProvider.Payment.BUY_FROM_GOOGLE_PLAY_MESSAGE.create(resourcesWrapper, p2))
            chatItems.add(ChatPaymentItemProvider.Payment.BUY_FROM_GOOGLE_PLAY_BUTTON.create(resourcesWrapper, p2))
            chatItems.add(ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON.create(resourcesWrapper))
        } else {
            // When the flag is true the list is left in place, and only the
            // BUY_FROM_GOOGLE_PLAY_BUTTON item is updated with ResetLoadingButton, which sets
            // isLoading to false.
            chatItems.updateChatItem(ChatPaymentItemProvider.Payment.BUY_FROM_GOOGLE_PLAY_BUTTON, ResetLoadingButton)
        }
    }
}
