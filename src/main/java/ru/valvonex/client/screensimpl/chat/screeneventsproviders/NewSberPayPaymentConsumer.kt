/*
 * Forwards stored current and previous payment options to a callback each time accept runs,
 * whatever item triggers the call. When the Disposable-typed variant is passed to doOnSubscribe,
 * it fires once per subscription and adds the purchase option ahead of the other two.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.models.billing.PaymentOption
import io.reactivex.rxjava3.disposables.Disposable
import ru.valvonex.models.billing.PurchaseOption

internal class NewSberPayPaymentConsumer<T>(
    private val onShow: (PaymentOption?, PaymentOption?) -> (Unit),
    private val paymentOption: PaymentOption?,
    private val previousPaymentOption: PaymentOption?
) : Consumer<T> {

    override fun accept(t: T) {
        // The callback runs synchronously on whichever thread calls accept, so any UI work inside
        // onShow must suit that thread.
        onShow(paymentOption, previousPaymentOption)
    }
}

/**
 * Оплата новым SberPay - показ информации о методе оплаты
 */
internal class NewSberPayPaymentConsumer1(
    private val onShow: (PurchaseOption?, PaymentOption?, PaymentOption?) -> Unit,
    private val purchaseOption: PurchaseOption?,
    private val paymentOption: PaymentOption?,
    private val previousPaymentOption: PaymentOption?,
): Consumer<Disposable> {
    override fun accept(t: Disposable) {
        onShow(purchaseOption, paymentOption, previousPaymentOption)
    }
}
