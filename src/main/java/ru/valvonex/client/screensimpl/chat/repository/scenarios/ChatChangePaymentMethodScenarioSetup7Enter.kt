/*
 * Returns the enter handler for the processing state. It appends a choose-method prompt and then a
 * processing message, and adds a change-payment button last only when choosing another method is
 * enabled.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatChangePaymentMethodItemProvider.ChangePaymentMethod as ChatChangePaymentMethod
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal fun ChatChangePaymentMethodScenarioSetup7Enter(
    contextData: ChatContextData?,
    chatItems: ArrayList<ChatItemState>,
    resources: ResourcesWrapper,
) = fun(event: Event, payload: Any?, _: Boolean) {
    // This cast throws if contextData is null or its scenario is not ChangePaymentMethod.
    val currentScenario = contextData?.currentScenario as ChatContextData.ScenarioType.ChangePaymentMethod
    val chooseAnotherMethodEnabled = currentScenario.chooseAnotherMethodEnabled

    // With the flag true, the collapsed prompt gets null; otherwise the full prompt gets the
    // purchase title, or an empty string when it is absent.
    chatItems += if (chooseAnotherMethodEnabled) {
        ChatChangePaymentMethod.CHOOSE_METHOD_MESSAGE_COLLAPSED.create(resources, null)
    } else {
        ChatChangePaymentMethod.CHOOSE_METHOD_MESSAGE.create(resources, currentScenario.purchaseOption?.object_title ?: "")
    }

    chatItems += Payment.PAYMENT_PROCESSING_MESSAGE.create(resources, null)
    // The button goes after the processing message, so it sits below it; with the flag false, only
    // two items are appended.
    if (currentScenario.chooseAnotherMethodEnabled) chatItems += Payment.CHANGE_PAYMENT_BUTTON.create(resources, null)
}
