package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatSetupPaymentSubscriptionInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentSubscriptionItemProvider.PaymentSubscription
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

/**
 * Entry handler for paying a subscription with a saved bank card: the same bubbles as the saved
 * SberPay account (ExistingSberPayOnEnter), with the card's buy button.
 */
internal class ChatPaymentSubscriptionScenarioSetup8Enter(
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
        if (!enteredFromPaymentState) {
            if (payload.showUpsaleWarning) {
                chatItems.add(PaymentSubscription.UPSALE_WARNING.create(resources, payload.currentSubscriptionTitle))
            }
            ScenarioUtils.addChoosePaymentMethodMessageIfNeeded(chatItems, resources, payload)
            chatItems.add(Payment.EXISTING_CARD.create(resources, payload.psAccount to payload.withChangePaymentMethod))
            chatItems.add(Payment.BUY_FROM_CARD_BUTTON.create(resources, null))
            chatItems.add(Payment.PAYMENT_AGREEMENTS_MESSAGE.create(resources, null))
        }
    }
}
