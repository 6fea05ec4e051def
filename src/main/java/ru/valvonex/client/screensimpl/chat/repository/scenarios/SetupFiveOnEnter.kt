/*
 * Entry action that appends the existing-SBP payment bubbles to the end of the shared chat list
 * when the entry is not a restore. They go in a fixed order: an optional choose-method message,
 * the account card, a buy button, then the agreements message.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.interactor.payment.content.ChatSetupPaymentContentInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class SetupFiveOnEnter(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper
) : (ChatStateMachineRepository.Event?, Any?, Boolean) -> Unit {

    override fun invoke(
        event: ChatStateMachineRepository.Event?,
        from: Any?,
        isRestore: Boolean
    ) {
        // A restored entry neither reads nor casts the payload and leaves the list exactly as it
        // is.
        if (!isRestore) {
            // The state machine hands the payload as Any?.
            val payload = from as ChatSetupPaymentContentInteractor.PaymentPayload
            ScenarioUtils.addChoosePaymentMethodMessageIfNeeded(chatItems, resources, payload)
            chatItems.add(
                ChatPaymentItemProvider.Payment.EXISTING_SBP.create(
                    resources,
                    payload.psAccount to payload.withChangePaymentMethod
                )
            )
            // The button and the agreements message take no data, so null is passed for both.
            chatItems.add(ChatPaymentItemProvider.Payment.BUY_FROM_SBP_BUTTON.create(resources, null))
            chatItems.add(ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE.create(resources, null))
        }
    }
}
