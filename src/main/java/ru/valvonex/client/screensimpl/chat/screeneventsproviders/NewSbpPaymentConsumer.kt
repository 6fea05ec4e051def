/*
 * Turns an RxJava Consumer call into a display callback with payment options captured when the
 * object is built, and discards the value it receives. The second class accepts only a Disposable
 * and prepends a purchase option to the arguments.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.models.billing.PaymentOption
import io.reactivex.rxjava3.disposables.Disposable
import ru.valvonex.models.billing.PurchaseOption

internal class NewSbpPaymentConsumer<T>(
    private val onShow: (PaymentOption?, PaymentOption?) -> (Unit),
    private val paymentOption: PaymentOption?,
    private val previousPaymentOption: PaymentOption?
) : Consumer<T> {

    override fun accept(t: T) {
        onShow(paymentOption, previousPaymentOption)
    }
}

/**
 * Оплата через СБП - показ информации о методе оплаты
 */
internal class NewSbpPaymentConsumer1(
    private val onShow: (PurchaseOption?, PaymentOption?, PaymentOption?) -> Unit,
    private val purchaseOption: PurchaseOption?,
    private val paymentOption: PaymentOption?,
    private val previousPaymentOption: PaymentOption?,
): Consumer<Disposable> {
    override fun accept(t: Disposable) {
        // A null in any of the three fields reaches onShow unchanged, since no check happens here.
        onShow(purchaseOption, paymentOption, previousPaymentOption)
    }
}
