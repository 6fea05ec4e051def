package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption

/**
 * Options callback for a new SberPay payment. It reports a plain section click, carrying no
 * purchase option or error method.
 */
internal class NewSberPayOptionsHandler(
    private val provider: ChatChangePaymentMethodScreenEventsProvider,
    private val event: ChatEvents.PaymentMethodNewSberPayEvent,
) : (PurchaseOption, PaymentOption, PaymentOption) -> Unit {
    override operator fun invoke(
        purchaseOption: PurchaseOption,
        paymentOption: PaymentOption,
        errorPaymentOption: PaymentOption,
    ) {
        // The impression is sent before the section click.
        provider.rocketInteractor.paymentNewSberPayImpression(
            purchaseOption = purchaseOption,
        )
        provider.rocketInteractor.paymentMethodSectionClick(
            paymentMethodName = provider.paymentMethodsInteractor.getPaymentMethod(
                paymentOption, null
            ),
            adapterPos = event.adapterPos,
        )
    }
}
