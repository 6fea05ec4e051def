/*
 * Captures the purchase option, the payment option and a nullable previous payment option, then
 * forwards them to onShow when accept runs.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption

/**
 * Показываем новый способ оплаты - банковская карта
 */
internal class ShowNewBankCardPaymentConsumer<T>(
    private val onShow: (PurchaseOption, PaymentOption, PaymentOption?) -> Unit,
    private val purchaseOption: PurchaseOption,
    private val paymentOption: PaymentOption,
    private val previousPaymentOption: PaymentOption?,
) : Consumer<Disposable> {
    /**
     * onShow receives its arguments in constructor order: purchase option, payment option,
     * previous payment option. The given Disposable plays no part.
     */
    override fun accept(t: Disposable) {
        onShow(purchaseOption, paymentOption, previousPaymentOption)
    }
}
