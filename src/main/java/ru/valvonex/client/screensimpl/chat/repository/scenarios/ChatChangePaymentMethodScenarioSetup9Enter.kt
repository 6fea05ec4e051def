/*
 * Returns an enter handler that follows the existing-card one but for SBP. It appends a
 * choose-method prompt, an existing-SBP bubble, a buy or bind SBP button and the agreements
 * message, in that order. Flags of the current ChangePaymentMethod scenario pick the prompt
 * variant and the button.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatChangePaymentMethodItemProvider.ChangePaymentMethod as ChatChangePaymentMethod
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal fun ChatChangePaymentMethodScenarioSetup9Enter(
    contextData: ChatContextData?,
    chatItems: ArrayList<ChatItemState>,
    resources: ResourcesWrapper,
) = fun(event: Event, payload: Any?, _: Boolean) {
    // Throws if contextData is null or its current scenario is another type.
    val currentScenario = contextData?.currentScenario as ChatContextData.ScenarioType.ChangePaymentMethod
    chatItems += if (currentScenario.chooseAnotherMethodEnabled) {
        ChatChangePaymentMethod.CHOOSE_METHOD_MESSAGE_COLLAPSED.create(resources, null)
    } else {
        // The collapsed variant gets null; the full one gets the purchase title, or an empty
        // string when the option or title is missing.
        ChatChangePaymentMethod.CHOOSE_METHOD_MESSAGE.create(resources, currentScenario.purchaseOption?.object_title ?: "")
    }
    // The Pair carries the stored account (null with no current payment option) and the collapse
    // flag, e.g. account to false when choosing another method is disabled.
    chatItems += Payment.EXISTING_SBP.create(resources, currentScenario.currentPaymentOption?.payment_system_account to currentScenario.chooseAnotherMethodEnabled)
    // isRenew true adds the buy-from-SBP button from Payment; false adds the bind button from the
    // change-method provider.
    if (currentScenario.isRenew) {
        chatItems += Payment.BUY_FROM_SBP_BUTTON.create(resources, null)
    } else {
        chatItems += ChatChangePaymentMethod.BIND_SBP_BUTTON.create(resources, null)
    }
    // The agreements message is always appended last, after whichever button was chosen.
    chatItems += Payment.PAYMENT_AGREEMENTS_MESSAGE.create(resources, null)
}
