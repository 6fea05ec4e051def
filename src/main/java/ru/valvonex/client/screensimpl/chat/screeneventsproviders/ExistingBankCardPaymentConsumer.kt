/*
 * Shows information about a linked bank card payment method by passing the purchase, payment
 * option and previous payment option captured at construction to the onShow callback.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption

/**
 * Оплата привязанной банковской картой - показ информации о методе оплаты
 */
internal class ExistingBankCardPaymentConsumer(
    private val onShow: (PurchaseOption?, PaymentOption?, PaymentOption?) -> Unit,
    private val purchaseOption: PurchaseOption?,
    private val paymentOption: PaymentOption?,
    private val previousPaymentOption: PaymentOption?,
): Consumer<Disposable> {
    /**
     * The Disposable is ignored; every call repeats onShow with the same captured values.
     */
    override fun accept(t: Disposable) {
        onShow(purchaseOption, paymentOption, previousPaymentOption)
    }
}
