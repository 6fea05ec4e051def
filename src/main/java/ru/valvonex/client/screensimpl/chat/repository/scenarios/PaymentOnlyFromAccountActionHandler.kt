/*
 * Handles entry into the account-only payment state. It clears all payment bubbles and appends the
 * account message and pay button, without the change-payment button and without touching any A/B
 * status.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class PaymentOnlyFromAccountActionHandler(
    private val chatItems: ArrayList<ChatItemState>,
    private val resourcesWrapper: ResourcesWrapper,
) : Function3<Event, Any?, Boolean, Unit> {

    override fun invoke(event: Event, params: Any?, isReentry: Boolean) {
        // The old bubbles are cleared on every entry, so repeated entries replace the message and
        // button rather than adding copies next to the previous ones.
        ChatPaymentItemProvider.Payment.values().forEach { removeBubbles(chatItems, arrayOf(it)) }
        chatItems.add(ChatPaymentItemProvider.Payment.BUY_FROM_ACCOUNT_MESSAGE.create(resourcesWrapper, params))
        chatItems.add(ChatPaymentItemProvider.Payment.BUY_FROM_ACCOUNT_BUTTON.create(resourcesWrapper))
    }
}
