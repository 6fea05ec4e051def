/*
 * Shows information about a linked СБП payment method by forwarding the stored purchase, current
 * and previous payment options to onShow.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption

/**
 * Оплата через привязанный СБП - показ информации о методе оплаты
 */
internal class ExistingSbpPaymentConsumer(
    private val onShow: (PurchaseOption?, PaymentOption?, PaymentOption?) -> Unit,
    private val purchaseOption: PurchaseOption?,
    private val paymentOption: PaymentOption?,
    private val previousPaymentOption: PaymentOption?,
): Consumer<Disposable> {
    /**
     * The Disposable is ignored; repeated calls show the same captured values again.
     */
    override fun accept(t: Disposable) {
        onShow(purchaseOption, paymentOption, previousPaymentOption)
    }
}
