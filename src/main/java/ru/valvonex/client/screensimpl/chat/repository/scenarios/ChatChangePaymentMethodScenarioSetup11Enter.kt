/*
 * Adds, unless the call is silent, the bank-card form bubbles preceded by
 * PAYMENT_HACKY_EMPTY_MESSAGE and AMOUNT_EXCEED_ERROR_MESSAGE to the shared chatItems list. It
 * takes the three-argument shape of an onEnter handler, so its untyped arguments are cast:
 * silently to Boolean, payload to BankCardTemplate and currentScenario to ChangePaymentMethod.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.billing.bankcard.BankCardTemplate
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatChangePaymentMethodItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class ChatChangePaymentMethodScenarioSetup11Enter(
    private val contextData: ChatContextData?,
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (Any?, Any?, Any?) -> Unit {
    /**
     * A non-Boolean silently, a payload that is not a BankCardTemplate, or a null contextData
     * makes a cast throw.
     */
    override fun invoke(
        event: Any?,
        payload: Any?,
        silently: Any?,
    ) {
        val isSilently = silently as Boolean
        // A silent call adds nothing, leaving chatItems as it was.
        if(!isSilently) {
            val data = contextData?.currentScenario as ChatContextData.ScenarioType.ChangePaymentMethod
            chatItems.run {
                // With chooseAnotherMethodEnabled true, seven bubbles are added and the input
                // message gets a null title. With it false, five are added and the input message
                // shows object_title.
                if (data.chooseAnotherMethodEnabled) {
                    add(ChatChangePaymentMethodItemProvider.ChangePaymentMethod.CHOOSE_METHOD_MESSAGE_COLLAPSED.create(resources, null))
                }
                add(ChatPaymentItemProvider.Payment.PAYMENT_HACKY_EMPTY_MESSAGE.create(resources, null))
                add(ChatPaymentItemProvider.Payment.AMOUNT_EXCEED_ERROR_MESSAGE.create(resources, null))
                add(ChatChangePaymentMethodItemProvider.ChangePaymentMethod.BANK_CARD_INPUT_MESSAGE.create(resources, data.purchaseOption?.object_title.takeIf { !data.chooseAnotherMethodEnabled }))
                add(ChatPaymentItemProvider.Payment.BANK_CARD_WEB_VIEW.create(resources, payload as BankCardTemplate))
                if (data.chooseAnotherMethodEnabled) {
                    add(ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON.create(resources, null))
                }
                add(ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE.create(resources, null))
            }
        }
    }
}
