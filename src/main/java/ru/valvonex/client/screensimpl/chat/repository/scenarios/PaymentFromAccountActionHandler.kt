/*
 * Handles entry into the account-payment state, which also offers switching methods. It clears all
 * payment bubbles, records the A/B status `"no_payment_bubble_esttvod_android"` as false on
 * `contextData`, and appends a message, a pay button and a change-payment button.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class PaymentFromAccountActionHandler(
    private val contextData: ChatContextData,
    private val chatItems: ArrayList<ChatItemState>,
    private val resourcesWrapper: ResourcesWrapper,
) : Function3<Event, Any?, Boolean, Unit> {

    override fun invoke(event: Event, params: Any?, isReentry: Boolean) {
        ChatPaymentItemProvider.Payment.values().forEach { removeBubbles(chatItems, arrayOf(it)) }
        // This runs on every entry, reentry included, because the handler ignores `isReentry`.
        contextData.setAbTestStatus("no_payment_bubble_esttvod_android", false)
        // Only the message bubble receives `params`; both buttons are built from resources alone.
        chatItems.add(ChatPaymentItemProvider.Payment.BUY_FROM_ACCOUNT_MESSAGE.create(resourcesWrapper, params))
        chatItems.add(ChatPaymentItemProvider.Payment.BUY_FROM_ACCOUNT_BUTTON.create(resourcesWrapper))
        chatItems.add(ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON.create(resourcesWrapper))
    }
}
