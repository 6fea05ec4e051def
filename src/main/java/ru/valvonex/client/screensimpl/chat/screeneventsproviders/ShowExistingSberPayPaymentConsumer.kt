/*
 * Stores one purchase option, a payment option and an optional previous one, and hands all three
 * to onShow on accept.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption

/**
 * Показываем уже использованный способ оплаты
 */

internal class ShowExistingSberPayPaymentConsumer<T>(
    private val onShow: (PurchaseOption, PaymentOption, PaymentOption?) -> Unit,
    private val purchaseOption: PurchaseOption,
    private val paymentOption: PaymentOption,
    private val previousPaymentOption: PaymentOption?,
) : Consumer<Disposable> {
    /**
     * Nothing is read from the Disposable. Each call reuses the constructor values and passes a
     * null previous option through unchanged.
     */
    override fun accept(t: Disposable) {
        onShow(purchaseOption, paymentOption, previousPaymentOption)
    }
}
