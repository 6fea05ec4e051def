/*
 * Enter callback that clears earlier payment bubbles, then shows the new-card message, the card
 * web view and a change-payment button.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.billing.WebViewWrapper
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.*
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal fun ChatPaymentScenarioSetup4OnEnter(
    chatItems: ArrayList<ChatItemState>,
    resourcesWrapper: ResourcesWrapper
): (Event, Any?, Boolean) -> Unit = { _: Event, data: Any?, _: Boolean ->

    Payment.values().forEach { chatItems.removeBubbles(it) }

    val paymentItemData = data as Pair<String, WebViewWrapper?>

    chatItems.apply {
        add(BUY_FROM_NEW_CARD_MESSAGE.create(resourcesWrapper))
        add(SAVED_CARD_WEB_VIEW.create(resourcesWrapper, paymentItemData))
        add(CHANGE_PAYMENT_BUTTON.create(resourcesWrapper))
    }
}
