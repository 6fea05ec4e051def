/*
 * Forwards a stored purchase option and payment options to onShow each time a Disposable is
 * accepted, ignoring the Disposable itself.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption

/**
 * Показываем способ оплаты СберПей
 */
internal class ShowNewSberPayPaymentConsumer<T>(
    private val onShow: (PurchaseOption, PaymentOption, PaymentOption?) -> Unit,
    private val purchaseOption: PurchaseOption,
    private val paymentOption: PaymentOption,
    private val previousPaymentOption: PaymentOption?,
) : Consumer<Disposable> {
    /**
     * The three stored values go to onShow unchanged, including a null previousPaymentOption, and
     * nothing is returned or kept.
     */
    override fun accept(t: Disposable) {
        onShow(purchaseOption, paymentOption, previousPaymentOption)
    }
}
