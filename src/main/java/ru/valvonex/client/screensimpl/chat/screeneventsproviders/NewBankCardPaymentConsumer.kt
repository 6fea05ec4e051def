/*
 * Calls a display callback with payment options fixed at construction whenever an RxJava source
 * invokes accept, and ignores the received value. The second class is typed to Disposable, which
 * RxJava's doOnSubscribe supplies, and it also passes a PurchaseOption as the first argument.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.models.billing.PaymentOption
import io.reactivex.rxjava3.disposables.Disposable
import ru.valvonex.models.billing.PurchaseOption

internal class NewBankCardPaymentConsumer<T>(
    private val onShow: (PaymentOption?, PaymentOption?) -> (Unit),
    private val paymentOption: PaymentOption?,
    private val previousPaymentOption: PaymentOption?
) : Consumer<T> {

    override fun accept(t: T) {
        // The item t is unused, so every emission shows the same current and previous options,
        // even if state has changed since construction.
        onShow(paymentOption, previousPaymentOption)
    }
}

/**
 * Оплата новой банковской картой - показ информации о методе оплаты
 */
internal class NewBankCardPaymentConsumer1(
    private val onShow: (PurchaseOption?, PaymentOption?, PaymentOption?) -> Unit,
    private val purchaseOption: PurchaseOption?,
    private val paymentOption: PaymentOption?,
    private val previousPaymentOption: PaymentOption?,
): Consumer<Disposable> {
    override fun accept(t: Disposable) {
        onShow(purchaseOption, paymentOption, previousPaymentOption)
    }
}
