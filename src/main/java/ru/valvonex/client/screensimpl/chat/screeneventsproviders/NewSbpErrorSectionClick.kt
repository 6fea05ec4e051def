/*
 * Callback for a click on the new SBP entry in the payment error section of the content-payment
 * scenario. It logs a new-SBP impression for the scenario's purchase option, then reports the
 * click with the selected and account options mapped through getPaymentMethod. The position is
 * event.adapterPos as given.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PaymentOption

internal class NewSbpErrorSectionClick(
    private val provider: ChatPaymentContentScreenEventsProvider,
    private val scenario: ChatContextData.ScenarioType.PaymentContent,
    private val event: ChatEvents.PaymentErrorMethodNewSbpEvent,
) : (@JvmSuppressWildcards PaymentOption, @JvmSuppressWildcards PaymentOption?) -> Unit {

    override fun invoke(select: PaymentOption, accountPaymentOption: PaymentOption?) {
        val rocketPaymentContentInteractor = provider.rocketPaymentContentInteractor
        rocketPaymentContentInteractor.paymentNewSbpImpression(scenario.purchaseOption)

        provider.rocketPaymentContentInteractor.errorPaymentMethodSectionClick(
            scenario.purchaseOption,
            provider.paymentMethodsInteractor.getPaymentMethod(select, null),
            select,
            provider.paymentMethodsInteractor.getPaymentMethod(accountPaymentOption, null),
            event.adapterPos,
        )
    }
}
