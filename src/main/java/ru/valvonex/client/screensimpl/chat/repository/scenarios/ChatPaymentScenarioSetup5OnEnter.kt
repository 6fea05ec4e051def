/*
 * Enter callback that appends the new-card message and the card web view to chatItems. It does not
 * remove existing bubbles and adds no change-payment button.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.billing.WebViewWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.*
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal fun ChatPaymentScenarioSetup5OnEnter(
    chatItems: ArrayList<ChatItemState>,
    resourcesWrapper: ResourcesWrapper
): (Event, Any?, Boolean) -> Unit = { _: Event, data: Any?, _: Boolean ->

    val paymentItemData = data as Pair<String, WebViewWrapper?>

    chatItems.apply {
        add(BUY_FROM_NEW_CARD_MESSAGE.create(resourcesWrapper))
        add(SAVED_CARD_WEB_VIEW.create(resourcesWrapper, paymentItemData))
    }
}
