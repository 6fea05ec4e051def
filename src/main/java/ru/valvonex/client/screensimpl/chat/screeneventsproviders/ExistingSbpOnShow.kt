/*
 * Holds a current and a previous payment option and, as an RxJava Consumer of Disposable, hands
 * both to onShow whenever accept is called.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.models.billing.PaymentOption

internal class ExistingSbpOnShow(
    private val onShow: (PaymentOption, PaymentOption) -> Unit,
    private val paymentOption: PaymentOption,
    private val previousPaymentOption: PaymentOption,
) : Consumer<Disposable> {
    /**
     * The argument is unused, so every call repeats the same pair of options.
     */
    override fun accept(disposable: Disposable) {
        onShow.invoke(this.paymentOption, this.previousPaymentOption)
    }
}
