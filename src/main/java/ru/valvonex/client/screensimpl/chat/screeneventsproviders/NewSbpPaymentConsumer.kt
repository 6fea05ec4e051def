package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.models.billing.PaymentOption

internal class NewSbpPaymentConsumer<T>(
    private val onShow: (PaymentOption?, PaymentOption?) -> (Unit),
    private val paymentOption: PaymentOption?,
    private val previousPaymentOption: PaymentOption?
) : Consumer<T> {

    /**
     * Event content is unused; both options were captured at construction and are forwarded as-is,
     * null included.
     */
    override fun accept(t: T) {
        onShow(paymentOption, previousPaymentOption)
    }
}
