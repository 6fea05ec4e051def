/*
 * Enter handler that fills the chat when the amount-exceed force-renew error state is entered. It
 * reads the ChangePaymentMethod scenario from the context, lets the shared scenario helper add an
 * error message, then appends a processing message and, when allowed, a change-payment button; the
 * event, payload and isActiveState arguments are not read.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class ChatForceRenewErrorAmountExceedEnter(
    private val contextData: ChatContextData?,
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper
) : (ChatStateMachineRepository.Event, Any?, Boolean) -> Unit {
    override fun invoke(
        event: ChatStateMachineRepository.Event,
        payload: Any?,
        isActiveState: Boolean
    ) {
        // Requires a non-null contextData whose current scenario is ChangePaymentMethod, otherwise
        // the cast throws.
        val scenarioType =
            contextData?.currentScenario as ChatContextData.ScenarioType.ChangePaymentMethod
        ChatForceRenewErrorScenario.addErrorMessageIfNoChoice(chatItems, scenarioType, resources)
        chatItems.add(ChatPaymentItemProvider.Payment.PAYMENT_PROCESSING_MESSAGE.create(resources, null))
        if (scenarioType.chooseAnotherMethodEnabled) {
            chatItems.add(ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON.create(resources, null))
        }
    }
}
