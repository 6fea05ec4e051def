/*
 * Handles a payment error for an existing SberPay method. It asks the provider to show that
 * payment for the scenario, passing the title from the event. It also passes a lambda that takes
 * the purchase, payment and account-selected options. The lambda logs two impressions, resolves
 * both options into payment methods and reports the error section click.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class ExistingSberPayErrorHandler(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val presenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.PaymentSubscription,
) {

    /**
     * As an operator, the handler is called as handler(event). It suspends for as long as
     * showExistingSberPayPayment does.
     */
    suspend operator fun invoke(event: ChatEvents.PaymentErrorMethodExistingSberPayEvent) {
        provider.showExistingSberPayPayment(
            presenter = presenter,
            subscription = scenario,
            title = event.psAccountTitle,
        ) { purchaseOption, paymentOption, psAccountCurrentSelectedPaymentOption ->
            provider.rocketPaymentSubscriptionInteractor.paymentExistingSberPayImpression(purchaseOption)
            // This buy-button impression is the step that NewSbpErrorHandler does not send.
            provider.rocketPaymentSubscriptionInteractor.paymentBuyButtonImpression(purchaseOption, paymentOption)
            // Both options are resolved the same way, with null as the second argument, so the
            // click report gets a method for each.
            val rocketPaymentMethod =
                provider.paymentMethodsInteractor.getPaymentMethod(
                    paymentOption,
                    null
                )
            val rocketPsAccountMethod =
                provider.paymentMethodsInteractor.getPaymentMethod(
                    psAccountCurrentSelectedPaymentOption,
                    null
                )
            // The event's adapterPos is passed last, which ties the report to the clicked list
            // item.
            provider.rocketPaymentSubscriptionInteractor.errorPaymentMethodSectionClick(
                purchaseOption,
                rocketPaymentMethod,
                paymentOption,
                rocketPsAccountMethod,
                event.adapterPos
            )
        }
    }

}
