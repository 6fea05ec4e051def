/*
 * Shows information about a Google Play payment method by forwarding the purchase and both payment
 * options given at construction to onShow.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption

/**
 * Оплата в Google Play - показ информации о методе оплаты
 */
internal class GooglePlayPaymentConsumer(
    private val onShow: (PurchaseOption?, PaymentOption?, PaymentOption?) -> Unit,
    private val purchaseOption: PurchaseOption?,
    private val paymentOption: PaymentOption?,
    private val previousPaymentOption: PaymentOption?,
): Consumer<Disposable> {
    /**
     * The incoming Disposable is unused; every call reuses the captured, possibly null values.
     */
    override fun accept(t: Disposable) {
        onShow(purchaseOption, paymentOption, previousPaymentOption)
    }
}
