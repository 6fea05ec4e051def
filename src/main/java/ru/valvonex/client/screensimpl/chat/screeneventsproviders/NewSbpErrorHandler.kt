/*
 * Handles a payment error for a new SBP method, following the same path as
 * ExistingSberPayErrorHandler. No title is given to showNewSbpPayment, and only the new-SBP
 * impression is logged before the two options are resolved and the error section click is
 * reported.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class NewSbpErrorHandler(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val presenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.PaymentSubscription,
) {

    suspend operator fun invoke(event: ChatEvents.PaymentErrorMethodNewSbpEvent) {
        // The lambda gets the purchase, payment and account-selected options from
        // showNewSbpPayment and uses them only for reporting.
        provider.showNewSbpPayment(
            presenter = presenter,
            subscription = scenario,
        ) { purchaseOption, paymentOption, psAccountCurrentSelectedPaymentOption ->
            provider.rocketPaymentSubscriptionInteractor.paymentNewSbpImpression(purchaseOption)
            // The same lookup is used for both options, each with a null second argument.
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
            // Argument order matches ExistingSberPayErrorHandler, ending with the clicked item's
            // adapter position.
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
