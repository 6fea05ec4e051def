/*
 * Transition handler for the force-renew bank-card state with two paths chosen by event. A
 * PAYMENT_PROCESS_UPDATE event carries a Boolean and only updates the change-payment button's
 * enabled flag if that button is already in the list. Any other event builds the bank-card block
 * by appending an optional error message, the card input message, the card web view, an optional
 * change-payment button and the agreements message, in that order.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.billing.bankcard.BankCardTemplate
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.extensions.containsElement
import ru.valvonex.client.screensimpl.chat.extensions.updateChatItem
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatChangePaymentMethodItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class ChatForceRenewErrorBankCardTransition(
    private val chatItems: ArrayList<ChatItemState>,
    private val contextData: ChatContextData?,
    private val resources: ResourcesWrapper
) : (ChatStateMachineRepository.Event, Any?, Boolean) -> Unit {
    override fun invoke(
        event: ChatStateMachineRepository.Event,
        payload: Any?,
        isActiveState: Boolean
    ) {
        if(event == ChatStateMachineRepository.Event.PAYMENT_PROCESS_UPDATE){
            // The payload must be a Boolean here; any other type, or null, makes the cast throw.
            val isNowProcessing = payload as Boolean
            val paymentProcessingButton =
                ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON
            if (chatItems.containsElement(paymentProcessingButton))
                chatItems.updateChatItem(
                    paymentProcessingButton,
                    ChatForceRenewErrorSetEnabled(payload)
                )
        }
        else {
            val scenarioType =
                contextData?.currentScenario as ChatContextData.ScenarioType.ChangePaymentMethod
            ChatForceRenewErrorScenario.addErrorMessageIfNoChoice(
                chatItems,
                scenarioType,
                resources
            )
            // The purchase title goes to the input message only when choosing another method is
            // disabled; with it enabled the argument is null, and with it disabled but no purchase
            // option it is also null.
            chatItems.add(
                ChatChangePaymentMethodItemProvider.ChangePaymentMethod.BANK_CARD_INPUT_MESSAGE.create(
                    resources,
                    if (!scenarioType.chooseAnotherMethodEnabled)
                        scenarioType.purchaseOption?.object_title else null
                )
            )
            // A null payload is accepted and passed on as a null template.
            chatItems.add(
                ChatPaymentItemProvider.Payment.BANK_CARD_WEB_VIEW.create(
                    resources,
                    payload as BankCardTemplate?
                )
            )
            if (scenarioType.chooseAnotherMethodEnabled){
                chatItems.add(ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON.create(resources, null))
            }
            chatItems.add(ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE.create(resources, null))
        }
    }
}
