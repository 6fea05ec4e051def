/*
 * Two callbacks that report payment analytics when a new SberPay option is offered. Each receives
 * a purchase option, a current payment option and an optional second payment option. Both first
 * log a new SberPay impression for the purchase option. They then log a payment method section
 * click that carries the adapter position of the event they were built with. The first is used for
 * the error flow by PaymentErrorMethodNewSberPayHandler and reports the methods of both payment
 * options; the second reports only the method of its second argument.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption

internal class NewSberPayOptionsHandler(
    val provider: ChatChangePaymentMethodScreenEventsProvider,
    val event: ChatEvents.PaymentErrorMethodNewSberPayEvent,
) : Function3<PurchaseOption, PaymentOption, PaymentOption?, Unit> {
    override fun invoke(newOption: PurchaseOption, currentPaymentOption: PaymentOption, newPaymentOption: PaymentOption?) {
        provider.rocketInteractor.paymentNewSberPayImpression(newOption)
        provider.paymentMethodsInteractor.let {
            val currentPaymentMethod = it.getPaymentMethod(currentPaymentOption, null)
            val newPaymentMethod = it.getPaymentMethod(newPaymentOption, null)
            // The adapter position of the error event tells which error card was clicked.
            val errorCardItemId = event.adapterPos
            provider.rocketInteractor.errorPaymentMethodSectionClick(
                newOption,
                currentPaymentMethod,
                currentPaymentOption,
                newPaymentMethod,
                errorCardItemId,
            )
        }
    }
}

internal class NewSberPayOptionsHandler1(
    private val provider: ChatChangePaymentMethodScreenEventsProvider,
    private val event: ChatEvents.PaymentMethodNewSberPayEvent,
) : (PurchaseOption, PaymentOption, PaymentOption?) -> Unit {
    override operator fun invoke(
        purchaseOption: PurchaseOption,
        paymentOption: PaymentOption,
        errorPaymentOption: PaymentOption?,
    ) {
        provider.rocketInteractor.paymentNewSberPayImpression(
            purchaseOption,
        )
        provider.rocketInteractor.paymentMethodSectionClick(
            provider.paymentMethodsInteractor.getPaymentMethod(
                paymentOption, null
            ),
            event.adapterPos,
        )
    }
}
