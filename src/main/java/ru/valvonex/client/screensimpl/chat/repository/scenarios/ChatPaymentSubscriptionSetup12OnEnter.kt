/*
 * Appends the payment-method choice bubbles for a subscription to the shared chat list, unless the
 * state is entered from history. The payload must be the setup interactor's PaymentPayload. Its
 * flag decides whether an upsale warning appears, and its fields supply the warning title and the
 * listed methods.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatSetupPaymentSubscriptionInteractor.PaymentPayload
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.PAYMENT_METHODS_CHOICE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentSubscriptionItemProvider.PaymentSubscription.CHOOSE_METHOD_MESSAGE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentSubscriptionItemProvider.PaymentSubscription.UPSALE_WARNING
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class ChatPaymentSubscriptionSetup12OnEnter(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper
) : (Event, Any?, Boolean) -> Unit {

    override fun invoke(
        event: Event,
        eventPayload: Any?,
        fromHistory: Boolean
    ) {
        if (!fromHistory) {
            val wrapper = resources
            // Throws if the payload is null or not a PaymentPayload.
            val payload = eventPayload as PaymentPayload
            arrayOf(
                if (payload.showUpsaleWarning) {
                    UPSALE_WARNING.create(
                        wrapper,
                        payload.currentSubscriptionTitle
                    )
                } else {
                    null
                },
                CHOOSE_METHOD_MESSAGE.create(
                    wrapper,
                    eventPayload
                ),
                PAYMENT_METHODS_CHOICE.create(
                    wrapper,
                    payload.paymentMethods
                )
            )
                .filterNotNull()
                .forEach(chatItems::add)
        }
    }

}
