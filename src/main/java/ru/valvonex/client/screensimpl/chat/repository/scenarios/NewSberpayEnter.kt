/*
 * Adds the Sberpay payment block when its state is entered on a non-first transition of the
 * scenario. After ScenarioUtils may add the choose-method message, the account item, the Sberpay
 * buy button and the agreements message are appended in that order.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.interactor.payment.content.ChatSetupPaymentContentInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class NewSberpayEnter(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper
) : (Event, Any?, Boolean) -> Unit {

    override fun invoke(
        chatParams: Event,
        args: Any?,
        isFirstTransitionInScenario: Boolean
    ) {
        if (!isFirstTransitionInScenario) {
            val payload = args as ChatSetupPaymentContentInteractor.PaymentPayload

            ScenarioUtils.addChoosePaymentMethodMessageIfNeeded(chatItems, resources, args)

            with(chatItems) {
                // The second element of the pair is always true here, whereas the saved-method
                // enter callbacks pass payload.withChangePaymentMethod.
                add(
                    ChatPaymentItemProvider.Payment.EXISTING_CARD.create(
                        resources,
                        payload.psAccount to true
                    )
                )
                add(ChatPaymentItemProvider.Payment.BUY_FROM_SBERPAY_BUTTON.create(resources, null))
                add(ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE.create(resources, null))
            }
        }
    }
}
