/*
 * Holds two callbacks for a click on a new SBP bank in the payment error section: one for the
 * content-payment scenario, one for the subscription provider. Each logs a new-SBP impression and
 * maps the chosen and account options through getPaymentMethod. It then reports the click at a
 * position shifted by the bank's inner index.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PaymentOption
import kotlin.Unit
import ru.valvonex.models.billing.PurchaseOption

internal class NewSbpBankErrorSectionClick(
    private val provider: ChatPaymentContentScreenEventsProvider,
    private val scenario: ChatContextData.ScenarioType.PaymentContent,
    private val event: ChatEvents.PaymentErrorMethodNewSbpBankEvent,
) : (@JvmSuppressWildcards PaymentOption, @JvmSuppressWildcards PaymentOption?) -> Unit {

    override fun invoke(select: PaymentOption, accountPaymentOption: PaymentOption?) {
        val rocketPaymentContentInteractor = provider.rocketPaymentContentInteractor
        rocketPaymentContentInteractor.paymentNewSbpImpression(scenario.purchaseOption)

        // The reported position counts past the section's own adapter row: with adapterPos 5, the
        // bank at innerIndex 0 is reported as 6 and innerIndex 2 as 8.
        provider.rocketPaymentContentInteractor.errorPaymentMethodSectionClick(
            scenario.purchaseOption,
            provider.paymentMethodsInteractor.getPaymentMethod(select, null),
            select,
            provider.paymentMethodsInteractor.getPaymentMethod(accountPaymentOption, null),
            event.adapterPos + event.innerIndex + 1,
        )
    }
}

/**
 * Unlike the class above, the purchase option comes in as an argument rather than from a scenario,
 * and the events go to the subscription interactor; the position formula is the same.
 */
internal class NewSbpBankErrorSectionClick1(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val event: ChatEvents.PaymentErrorMethodNewSbpBankEvent,
) : (PurchaseOption, PaymentOption, PaymentOption?) -> Unit {

    override operator fun invoke(
        purchaseOption: PurchaseOption,
        paymentOption: PaymentOption,
        psAccountCurrentSelectedPaymentOption: PaymentOption?,
    ) {
        provider.rocketPaymentSubscriptionInteractor.paymentNewSbpImpression(purchaseOption)
        val rocketPaymentMethod =
            provider.paymentMethodsInteractor.getPaymentMethod(
                paymentOption,
                null
            )
        // The account option may be null here and is passed to getPaymentMethod as is.
        val rocketPsAccountMethod =
            provider.paymentMethodsInteractor.getPaymentMethod(
                psAccountCurrentSelectedPaymentOption,
                null
            )
        provider.rocketPaymentSubscriptionInteractor.errorPaymentMethodSectionClick(
            purchaseOption,
            rocketPaymentMethod,
            paymentOption,
            rocketPsAccountMethod,
            event.adapterPos + event.innerIndex + 1
        )
    }

}
