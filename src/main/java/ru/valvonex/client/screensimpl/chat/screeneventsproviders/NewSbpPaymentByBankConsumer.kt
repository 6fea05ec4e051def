package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.models.billing.PaymentOption

internal class NewSbpPaymentByBankConsumer<T>(
    private val onShow: (PaymentOption?, PaymentOption?) -> (Unit),
    private val paymentOption: PaymentOption?,
    private val previousPaymentOption: PaymentOption?
) : Consumer<T> {

    /**
     * The item is discarded; each emission repeats the same current and previous options given to
     * the constructor.
     */
    override fun accept(t: T) {
        onShow(paymentOption, previousPaymentOption)
    }
}
