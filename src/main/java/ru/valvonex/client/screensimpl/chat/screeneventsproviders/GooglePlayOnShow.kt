/*
 * Packages onShow with a fixed pair of payment options as an RxJava Consumer of Disposable,
 * passing that pair on each accept.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.models.billing.PaymentOption

internal class GooglePlayOnShow(
    private val onShow: (PaymentOption, PaymentOption) -> Unit,
    private val paymentOption: PaymentOption,
    private val previousPaymentOption: PaymentOption,
) : Consumer<Disposable> {
    /**
     * The disposable is not touched; onShow sees the current option and then the previous one.
     */
    override fun accept(disposable: Disposable) {
        onShow.invoke(this.paymentOption, this.previousPaymentOption)
    }
}
