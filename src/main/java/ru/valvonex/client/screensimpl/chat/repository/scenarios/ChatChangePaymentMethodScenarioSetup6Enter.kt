/*
 * Returns the enter handler that appends four bubbles in a fixed order: a choose-method prompt,
 * the existing card, one action button and the agreements message. Flags of the current
 * ChangePaymentMethod scenario decide which prompt variant and which button are added.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatChangePaymentMethodItemProvider.ChangePaymentMethod as ChatChangePaymentMethod
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal fun ChatChangePaymentMethodScenarioSetup6Enter(
    contextData: ChatContextData?,
    chatItems: ArrayList<ChatItemState>,
    resources: ResourcesWrapper,
) = fun(event: Event, payload: Any?, _: Boolean) {
    // If contextData is null or holds another scenario type, this cast throws, so a
    // ChangePaymentMethod scenario must be set before the state is entered.
    val currentScenario = contextData?.currentScenario as ChatContextData.ScenarioType.ChangePaymentMethod
    chatItems += if (currentScenario.chooseAnotherMethodEnabled) {
        ChatChangePaymentMethod.CHOOSE_METHOD_MESSAGE_COLLAPSED.create(resources, null)
    } else {
        // A missing purchase option or title falls back to an empty string rather than null.
        ChatChangePaymentMethod.CHOOSE_METHOD_MESSAGE.create(resources, currentScenario.purchaseOption?.object_title ?: "")
    }
    // The card bubble gets a Pair of the account and the same flag; with no current payment option
    // and the flag true, it receives null to true.
    chatItems += Payment.EXISTING_CARD.create(resources, currentScenario.currentPaymentOption?.payment_system_account to currentScenario.chooseAnotherMethodEnabled)
    // Renewals get a buy button from Payment; otherwise a bind button comes from the change-method
    // provider.
    if (currentScenario.isRenew) {
        chatItems += Payment.BUY_FROM_SBERPAY_BUTTON.create(resources, null)
    } else {
        chatItems += ChatChangePaymentMethod.BIND_SBERPAY_BUTTON.create(resources, null)
    }
    chatItems += Payment.PAYMENT_AGREEMENTS_MESSAGE.create(resources, null)
}
