/*
 * Calls onShow with a fixed purchase option, payment option and nullable previous payment option
 * each time a Disposable is accepted.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption

/**
 * Показываем способ оплаты СБП
 */
internal class ShowNewSbpPaymentConsumer<T>(
    private val onShow: (PurchaseOption, PaymentOption, PaymentOption?) -> Unit,
    private val purchaseOption: PurchaseOption,
    private val paymentOption: PaymentOption,
    private val previousPaymentOption: PaymentOption?,
) : Consumer<Disposable> {
    /**
     * The Disposable parameter is unused. Repeated accepts call onShow again with the same three
     * values captured at construction.
     */
    override fun accept(t: Disposable) {
        onShow(purchaseOption, paymentOption, previousPaymentOption)
    }
}
