/*
 * Exposes an onShow callback over two fixed payment options as an RxJava Consumer of Disposable,
 * calling it on each accept.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.models.billing.PaymentOption

internal class IviAccountOnShow(
    private val onShow: (PaymentOption, PaymentOption) -> Unit,
    private val paymentOption: PaymentOption,
    private val previousPaymentOption: PaymentOption,
) : Consumer<Disposable> {
    /**
     * Ignores the disposable and passes the current option, then the previous one.
     */
    override fun accept(disposable: Disposable) {
        onShow.invoke(this.paymentOption, this.previousPaymentOption)
    }
}
