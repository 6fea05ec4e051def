/*
 * Enter handler for the default force-renew error state: it reads the ChangePaymentMethod scenario
 * from the context and appends three items in order, the EXISTING_SBP item, the
 * BUY_FROM_SBP_BUTTON and the agreements message. The event, payload and isActiveState arguments
 * are not read.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class ChatForceRenewErrorDefaultEnter(
    private val contextData: ChatContextData?,
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper
) : (ChatStateMachineRepository.Event, Any?, Boolean) -> Unit {
    override fun invoke(
        event: ChatStateMachineRepository.Event,
        payload: Any?,
        isActiveState: Boolean
    ) {
        val scenarioType =
            contextData?.currentScenario as ChatContextData.ScenarioType.ChangePaymentMethod
        // The item gets a pair of the current account, null when there is no current payment
        // option, and the choose-another-method flag.
        chatItems.add(
            ChatPaymentItemProvider.Payment.EXISTING_SBP.create(
                resources,
                Pair(
                    scenarioType.currentPaymentOption?.payment_system_account,
                    scenarioType.chooseAnotherMethodEnabled
                )
            )
        )
        chatItems.add(ChatPaymentItemProvider.Payment.BUY_FROM_SBP_BUTTON.create(resources, null))
        chatItems.add(ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE.create(resources, null))
    }
}
