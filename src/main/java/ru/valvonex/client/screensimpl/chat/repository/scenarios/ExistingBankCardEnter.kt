/*
 * Fills the chat with the saved-card payment block when the state machine enters this state on a
 * later transition of the scenario. The argument is cast to a payment payload and ScenarioUtils
 * may add the choose-method message first. Then the card item, the buy button and the agreements
 * message are appended in that order. ExistingBankCardExit removes the same items.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.interactor.payment.content.ChatSetupPaymentContentInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class ExistingBankCardEnter(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper
) : (Event, Any?, Boolean) -> Unit {

    override fun invoke(
        chatParams: Event,
        args: Any?,
        isFirstTransitionInScenario: Boolean
    ) {
        // On the scenario's first transition nothing is added, so args is never cast there.
        if (!isFirstTransitionInScenario) {
            val payload = args as ChatSetupPaymentContentInteractor.PaymentPayload

            ScenarioUtils.addChoosePaymentMethodMessageIfNeeded(chatItems, resources, args)

            with(chatItems) {
                add(
                    ChatPaymentItemProvider.Payment.EXISTING_CARD.create(
                        resources,
                        payload.psAccount to payload.withChangePaymentMethod
                    )
                )
                add(ChatPaymentItemProvider.Payment.BUY_FROM_CARD_BUTTON.create(resources, null))
                add(ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE.create(resources, null))
            }
        }
    }
}
