package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.models.billing.PaymentOption

internal class NewBankCardPaymentConsumer<T>(
    private val onShow: (PaymentOption?, PaymentOption?) -> (Unit),
    private val paymentOption: PaymentOption?,
    private val previousPaymentOption: PaymentOption?
) : Consumer<T> {

    /**
     * The emitted value is ignored; each event replays the same two options captured at
     * construction.
     */
    override fun accept(t: T) {
        onShow(paymentOption, previousPaymentOption)
    }
}
