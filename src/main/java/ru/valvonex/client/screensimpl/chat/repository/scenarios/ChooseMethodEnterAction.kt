/*
 * Appends the chat bubbles shown on entering the choose-method step of the change-payment-method
 * scenario. The event, payload and flag are ignored. The action reads the current scenario from
 * the context data and pushes items into the shared chat list. The matching exit action later
 * removes those items by type.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatChangePaymentMethodItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

@Suppress("DuplicatedCode")
internal class ChooseMethodEnterAction(
    private val contextData: ChatContextData?,
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (ChatStateMachineRepository.Event, Any?, Boolean) -> Unit {
    override fun invoke(event: ChatStateMachineRepository.Event, data: Any?, flag: Boolean) {
        // This cast fails with an exception if contextData or its scenario is null, or if the
        // scenario is of another type, so the action must only run while a ChangePaymentMethod
        // scenario is current.
        val scenario = contextData?.currentScenario as ChatContextData.ScenarioType.ChangePaymentMethod
        chatItems.apply {
            add(
                if (scenario.chooseAnotherMethodEnabled) {
                    ChatChangePaymentMethodItemProvider.ChangePaymentMethod.CHOOSE_METHOD_MESSAGE_COLLAPSED.create(
                        resources,
                        null
                    )
                } else {
                    ChatChangePaymentMethodItemProvider.ChangePaymentMethod.CHOOSE_METHOD_MESSAGE.create(
                        resources,
                        scenario.purchaseOption?.object_title.orEmpty()
                    )
                }
            )
            add(ChatPaymentItemProvider.Payment.PAYMENT_PROCESSING_MESSAGE.create(resources, null))
            // The change-payment button is added only in the enabled case, so the list gains three
            // items then and two otherwise.
            if (scenario.chooseAnotherMethodEnabled) {
                add(ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON.create(resources, null))
            }
        }
    }
}
