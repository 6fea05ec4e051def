/*
 * Wraps a callback so that an RxJava accept call shows a fixed pair of payment options, the
 * current one and the previous one. The Disposable-typed variant also carries a purchase option
 * and passes all three in the order purchase, current, previous.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.models.billing.PaymentOption
import io.reactivex.rxjava3.disposables.Disposable
import ru.valvonex.models.billing.PurchaseOption

/**
 * Both options may be null, and they are forwarded unchecked, so onShow must handle null for
 * either argument.
 */
internal class NewSbpPaymentByBankConsumer<T>(
    private val onShow: (PaymentOption?, PaymentOption?) -> (Unit),
    private val paymentOption: PaymentOption?,
    private val previousPaymentOption: PaymentOption?
) : Consumer<T> {

    override fun accept(t: T) {
        onShow(paymentOption, previousPaymentOption)
    }
}

/**
 * Оплата через СБП с выбором банка - показ информации о методе оплаты
 */
internal class NewSbpPaymentByBankConsumer1(
    private val onShow: (PurchaseOption?, PaymentOption?, PaymentOption?) -> Unit,
    private val purchaseOption: PurchaseOption?,
    private val paymentOption: PaymentOption?,
    private val previousPaymentOption: PaymentOption?,
): Consumer<Disposable> {
    override fun accept(t: Disposable) {
        onShow(purchaseOption, paymentOption, previousPaymentOption)
    }
}
