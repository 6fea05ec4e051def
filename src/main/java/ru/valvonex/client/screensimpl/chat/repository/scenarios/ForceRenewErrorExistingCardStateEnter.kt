/*
 * When the existing-card state is entered, appends three items in order to the shared chatItems
 * list: the existing card, a purchase button and a payment agreements message. The matching Exit
 * class removes the same three.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.BUY_FROM_SBERPAY_BUTTON
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.EXISTING_CARD
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class ForceRenewErrorExistingCardStateEnter(
    private val contextData: ChatContextData?,
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper
) : Function3<ChatStateMachineRepository.Event, Any?, Boolean, Unit> {
    override fun invoke(event: ChatStateMachineRepository.Event, _fromState: Any?, _isSameState: Boolean) {
        // The cast needs non-null contextData holding a ChangePaymentMethod scenario, or it throws
        // before anything is appended.
        val scenario = contextData?.currentScenario as ChatContextData.ScenarioType.ChangePaymentMethod
        // card account paired with whether another method may be chosen
        chatItems += EXISTING_CARD.create(
            resources,
            scenario.currentPaymentOption?.payment_system_account to scenario.chooseAnotherMethodEnabled
        )
        chatItems += BUY_FROM_SBERPAY_BUTTON.create(resources, null)
        chatItems += PAYMENT_AGREEMENTS_MESSAGE.create(resources, null)
    }
}
