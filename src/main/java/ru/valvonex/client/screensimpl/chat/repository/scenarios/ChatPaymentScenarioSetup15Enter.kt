/*
 * Entry action for the CVV step. After the removeBubbles pass, it appends
 * BUY_FROM_CARD_CVV_SENDED_MESSAGE and then a SAVED_CARD_WEB_VIEW item.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.billing.WebViewWrapper
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

class ChatPaymentScenarioSetup15Enter(
    private val chatItems: ArrayList<ChatItemState>,
    private val resourcesWrapper: ResourcesWrapper,
) : Function3<Event?, Any?, Boolean, Unit> {

    override fun invoke(event: Event?, payload: Any?, fromHistory: Boolean) {
        ChatPaymentItemProvider.Payment.values().forEach { chatItems.removeBubbles(it) }

        // The payload must be a Pair, otherwise the cast throws ClassCastException. The type
        // arguments are not checked at runtime, so a wrong element type only fails where the
        // elements are used.
        val choosePayload = payload as Pair<String, WebViewWrapper?>

        chatItems.add(ChatPaymentItemProvider.Payment.BUY_FROM_CARD_CVV_SENDED_MESSAGE.create(resourcesWrapper))
        chatItems.add(ChatPaymentItemProvider.Payment.SAVED_CARD_WEB_VIEW.create(resourcesWrapper, choosePayload))
    }
}
