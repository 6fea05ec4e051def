/*
 * Wraps a two-option callback as an RxJava Consumer of Disposable, so the current and previous
 * payment options captured here reach onShow when accept runs.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.models.billing.PaymentOption

internal class ExistingBankCardOnShow(
    private val onShow: (PaymentOption, PaymentOption) -> Unit,
    private val paymentOption: PaymentOption,
    private val previousPaymentOption: PaymentOption,
) : Consumer<Disposable> {
    /**
     * The disposable is ignored; onShow gets the stored options, current first.
     */
    override fun accept(disposable: Disposable) {
        onShow.invoke(this.paymentOption, this.previousPaymentOption)
    }
}
