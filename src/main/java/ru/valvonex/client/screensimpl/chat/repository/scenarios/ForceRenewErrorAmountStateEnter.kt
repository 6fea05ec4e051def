/*
 * On entering the state, appends chat items to the shared chatItems list: an error message when
 * the helper decides one is needed, then a processing message, and a change-payment button only
 * when the scenario allows another method.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.PAYMENT_PROCESSING_MESSAGE
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class ForceRenewErrorAmountStateEnter(
    private val contextData: ChatContextData?,
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper
) : Function3<ChatStateMachineRepository.Event, Any?, Boolean, Unit> {
    override fun invoke(event: ChatStateMachineRepository.Event, _fromState: Any?, _isSameState: Boolean) {
        // The cast needs non-null contextData holding a ChangePaymentMethod scenario; otherwise it
        // throws before any item is appended.
        val scenario = contextData?.currentScenario as ChatContextData.ScenarioType.ChangePaymentMethod
        ChatForceRenewErrorScenario.addErrorMessageIfNoChoice(chatItems, scenario, resources)
        chatItems += PAYMENT_PROCESSING_MESSAGE.create(resources, null)
        if (scenario.chooseAnotherMethodEnabled)
            chatItems += CHANGE_PAYMENT_BUTTON.create(resources, null)
    }
}
