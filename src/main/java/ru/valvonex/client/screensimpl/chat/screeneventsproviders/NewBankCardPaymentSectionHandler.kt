/*
 * Logs analytics for a new bank card picked after a payment error in the change-payment-method
 * scenario: first a new-card impression, then an error section click.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption

internal class NewBankCardPaymentSectionHandler(
    private val provider: ChatChangePaymentMethodScreenEventsProvider,
    private val event: ChatEvents.PaymentErrorMethodNewBankCardEvent,
) : (PurchaseOption, PaymentOption, PaymentOption?) -> Unit {
    override operator fun invoke(
        purchaseOption: PurchaseOption,
        paymentOption: PaymentOption,
        errorPaymentOption: PaymentOption?,
    ) {
        provider.rocketInteractor.paymentNewBankCardImpression(
            purchaseOption,
        )
        // Both the chosen and the errored options are resolved through getPaymentMethod, so the
        // click carries the old and new methods together with the raw chosen option and the row
        // position from the event.
        provider.rocketInteractor.errorPaymentMethodSectionClick(
            purchaseOption,
            provider.paymentMethodsInteractor.getPaymentMethod(
                paymentOption, null
            ),
            paymentOption,
            provider.paymentMethodsInteractor.getPaymentMethod(
                errorPaymentOption, null
            ),
            event.adapterPos,
        )
    }
}
