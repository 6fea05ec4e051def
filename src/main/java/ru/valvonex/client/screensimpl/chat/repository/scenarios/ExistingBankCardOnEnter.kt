/*
 * Appends the bubbles for entering the existing-bank-card step to a mutable chat list shared with
 * the caller. The event argument is accepted but never read, so only the payload and the flag
 * shape the result. Items land in call order: the optional upsale warning, whatever ScenarioUtils
 * adds, the card, the buy button, then the agreements message.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatSetupPaymentSubscriptionInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentSubscriptionItemProvider.PaymentSubscription
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class ExistingBankCardOnEnter(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper
) : ((
    ChatStateMachineRepository.Event?,
    ChatSetupPaymentSubscriptionInteractor.PaymentPayload,
    Boolean
) -> Unit) {

    override fun invoke(
        event: ChatStateMachineRepository.Event?,
        payload: ChatSetupPaymentSubscriptionInteractor.PaymentPayload,
        enteredFromPaymentState: Boolean
    ) {
        // When the flag is true the list is left untouched, so nothing is appended again.
        if (!enteredFromPaymentState) {
            with(payload) {
                if (showUpsaleWarning) {
                    chatItems.add(PaymentSubscription.UPSALE_WARNING.create(resources, currentSubscriptionTitle))
                }
            }
            ScenarioUtils.addChoosePaymentMethodMessageIfNeeded(chatItems, resources, payload)
            with(payload) {
                // The card bubble gets a Pair of psAccount and withChangePaymentMethod.
                chatItems.add(Payment.EXISTING_CARD.create(resources, psAccount to withChangePaymentMethod))
                chatItems.add(Payment.BUY_FROM_CARD_BUTTON.create(resources, null))
                chatItems.add(Payment.PAYMENT_AGREEMENTS_MESSAGE.create(resources, null))
            }
        }
    }
}
