package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.models.billing.PaymentOption

internal class NewSberPayPaymentConsumer<T>(
    private val onShow: (PaymentOption?, PaymentOption?) -> (Unit),
    private val paymentOption: PaymentOption?,
    private val previousPaymentOption: PaymentOption?
) : Consumer<T> {

    /**
     * Ignores the emitted item; every emission calls onShow with the fixed pair, nulls passed
     * unchanged.
     */
    override fun accept(t: T) {
        onShow(paymentOption, previousPaymentOption)
    }
}
