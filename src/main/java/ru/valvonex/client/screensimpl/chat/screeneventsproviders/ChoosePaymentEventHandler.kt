/*
 * Handles a request to pick a payment method. It drops the currently chosen payment option, builds
 * a payload from the scenario's purchase option and the methods available for it, and fires a
 * CHOOSE_PAYMENT_METHOD request through the chat presenter. Each result that request emits goes to
 * PaymentMethodsConsumer, which sends the payment-form impressions. If there is no purchase
 * option, nothing is sent and Assert.fail is called.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.utils.Assert

internal class ChoosePaymentEventHandler(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val scenario: ChatContextData.ScenarioType.PaymentSubscription,
    private val chatPresenter: ChatPresenter,
) {
    operator fun invoke(event: ChatEvents.ChoosePayment) {
        // The old option's checking state is reverted before the next line clears the only
        // reference to that option.
        provider.paymentSubscriptionInteractor.revertCheckingState(scenario.currentPaymentOption)
        scenario.currentPaymentOption = null
        scenario.purchaseOption?.let { purchaseOption ->
            val paymentMethods = provider.paymentMethodsInteractor.getPaymentMethods(purchaseOption)
            val event = ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD
            val data = provider.getPaymentPayload(
                purchase_option = purchaseOption,
                paymentMethods = paymentMethods,
                payment_option = null,
                objectId = purchaseOption.object_id,
                currentSubscriptionTitle = scenario.currentSubscriptionTitle,
                isProlongation = scenario.isProlongation,
                isUpsale = scenario.isUpsale,
            )

            // The consumer gets the same paymentMethods that went into the payload, so the
            // impressions match what was requested.
            chatPresenter.fire(
                provider.eventInteractor.request(event, data)
                    .doOnNext(PaymentMethodsConsumer(provider, paymentMethods)),
                ChatEvents.ChoosePayment::class.java,
                null,
            )

        } ?: Assert.fail("Null purchaseOption in ChoosePayment")
    }
}
